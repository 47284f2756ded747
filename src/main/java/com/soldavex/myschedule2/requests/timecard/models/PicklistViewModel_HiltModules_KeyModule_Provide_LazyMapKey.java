/*
 * String form of PicklistViewModel's class key for the KeyModule entry; it matches the BindsModule
 * key so both maps name the same class.
 */
package com.soldavex.myschedule2.requests.timecard.models;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PicklistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.timecard.models.PicklistViewModel";

  static PicklistViewModel keepFieldType;
}
