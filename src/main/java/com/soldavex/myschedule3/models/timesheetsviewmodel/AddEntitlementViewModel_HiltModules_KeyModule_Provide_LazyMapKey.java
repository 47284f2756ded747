/*
 * Key string for the KeyModule entry, matching AddEntitlementViewModel's qualified name;
 * keepFieldType keeps the class referenced.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

public final class AddEntitlementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddEntitlementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.AddEntitlementViewModel";
}
