/*
 * Holds AddMissedPunchViewModel's fully qualified class name as a string map key, with a typed
 * field linking the name to that class.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

public final class AddMissedPunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.AddMissedPunchViewModel";

  @SuppressWarnings({"unused","UnusedVariable"})
  static AddMissedPunchViewModel keepFieldType;
}
