/*
 * Holds SubmitPunchViewModel's fully qualified name as the string key for the KeyModule map entry,
 * linked to the class by a typed field.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

@SuppressWarnings({"unused","UnusedVariable"})
public final class SubmitPunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.SubmitPunchViewModel";

  @SuppressWarnings({"unused","UnusedVariable"})
  static SubmitPunchViewModel keepFieldType;
}
