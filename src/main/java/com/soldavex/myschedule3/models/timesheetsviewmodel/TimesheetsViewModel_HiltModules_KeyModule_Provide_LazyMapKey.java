/*
 * Records the TimesheetsViewModel class name as a string, the lazy key for KeyModule.provide.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

public final class TimesheetsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsViewModel";

  static TimesheetsViewModel keepFieldType;
}
