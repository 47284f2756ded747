/*
 * Stores the key-set entry's lazy key as PicklistViewModel's full class name, beside a field typed
 * as that class.
 */
package com.soldavex.myschedule2.legacy.models;

public final class PicklistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.legacy.models.PicklistViewModel";

  static PicklistViewModel keepFieldType;
}
