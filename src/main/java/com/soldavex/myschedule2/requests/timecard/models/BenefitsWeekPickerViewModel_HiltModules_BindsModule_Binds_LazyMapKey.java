/*
 * Holds the fully qualified class name that serves as BenefitsWeekPickerViewModel's lazy map key
 * for the binds module.
 */
package com.soldavex.myschedule2.requests.timecard.models;

public final class BenefitsWeekPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.timecard.models.BenefitsWeekPickerViewModel";
  static BenefitsWeekPickerViewModel keepFieldType;
}
