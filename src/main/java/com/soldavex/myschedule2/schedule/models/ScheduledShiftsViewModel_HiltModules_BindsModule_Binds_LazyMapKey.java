/*
 * Holds the class-name string used as the lazy map key for the BindsModule binding, plus a static
 * field of the view model type.
 */
package com.soldavex.myschedule2.schedule.models;

public final class ScheduledShiftsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.schedule.models.ScheduledShiftsViewModel";

  static ScheduledShiftsViewModel keepFieldType;
}
