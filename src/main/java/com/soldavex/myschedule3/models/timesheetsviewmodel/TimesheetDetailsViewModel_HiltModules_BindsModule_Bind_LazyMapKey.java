/*
 * Holds the class-name string for the Binds module's lazy map key; the typed null field keeps the
 * class referenced.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

public final class TimesheetDetailsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static TimesheetDetailsViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetDetailsViewModel";
}
