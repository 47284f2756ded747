/*
 * Key string for the BindsModule entry, matching AddEntitlementViewModel's qualified name;
 * keepFieldType keeps the class referenced.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

public final class AddEntitlementViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static AddEntitlementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.AddEntitlementViewModel";
}
