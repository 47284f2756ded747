/*
 * Keeps AddPunchViewModel's fully qualified name as the string key for the BindsModule map entry,
 * tied to the class by a typed field.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

@SuppressWarnings({"unused","UnusedVariable"})
public final class AddPunchViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.AddPunchViewModel";

  @SuppressWarnings({"unused","UnusedVariable"})
  static AddPunchViewModel keepFieldType;
}
