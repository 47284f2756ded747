/*
 * Holds the class name that serves as NewTimecardEditViewModel's lazy map key for the binds
 * module.
 */
package com.soldavex.myschedule2.requests.timecard.models;

public final class NewTimecardEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.timecard.models.NewTimecardEditViewModel";
  static NewTimecardEditViewModel keepFieldType;
}
