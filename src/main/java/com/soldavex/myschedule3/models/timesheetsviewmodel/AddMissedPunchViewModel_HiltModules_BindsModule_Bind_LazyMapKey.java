/*
 * Key string for the BindsModule entry, matching AddMissedPunchViewModel's qualified name;
 * keepFieldType keeps the class referenced.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

public final class AddMissedPunchViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static AddMissedPunchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.AddMissedPunchViewModel";
}
