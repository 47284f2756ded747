/*
 * Holds SubmitPunchViewModel's fully qualified name as the string key for the BindsModule map
 * entry, linked to the class by a typed field.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

@SuppressWarnings({"unused","UnusedVariable"})
public final class SubmitPunchViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.SubmitPunchViewModel";

  @SuppressWarnings({"unused","UnusedVariable"})
  static SubmitPunchViewModel keepFieldType;
}
