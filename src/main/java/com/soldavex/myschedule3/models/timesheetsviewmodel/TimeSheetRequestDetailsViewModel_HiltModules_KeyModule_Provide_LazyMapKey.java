/*
 * Supplies the class-name string for the KeyModule lazy map key; the typed null field keeps the
 * class referenced.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

public final class TimeSheetRequestDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TimeSheetRequestDetailsViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.TimeSheetRequestDetailsViewModel";
}
