/*
 * Keeps AddPunchViewModel's fully qualified name as the string key for the KeyModule map entry,
 * tied to the class by a typed field.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

@SuppressWarnings({"unused","UnusedVariable"})
public final class AddPunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.AddPunchViewModel";

  @SuppressWarnings({"unused","UnusedVariable"})
  static AddPunchViewModel keepFieldType;
}
