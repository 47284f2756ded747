/*
 * Records the TimesheetsViewModel class name as a string, the lazy key for BindsModule.bind.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

public final class TimesheetsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsViewModel";

  static TimesheetsViewModel keepFieldType;
}
