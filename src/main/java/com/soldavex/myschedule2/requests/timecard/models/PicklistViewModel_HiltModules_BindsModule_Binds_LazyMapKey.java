/*
 * Keeps the string form of PicklistViewModel's class key for the BindsModule entry; keepFieldType
 * ties that string to the class.
 */
package com.soldavex.myschedule2.requests.timecard.models;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PicklistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.timecard.models.PicklistViewModel";

  static PicklistViewModel keepFieldType;
}
