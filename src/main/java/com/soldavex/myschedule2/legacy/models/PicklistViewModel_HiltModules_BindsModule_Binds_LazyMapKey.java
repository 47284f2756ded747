/*
 * Holds PicklistViewModel's full class name as its lazy key string and a static field typed as
 * that class.
 */
package com.soldavex.myschedule2.legacy.models;

public final class PicklistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.legacy.models.PicklistViewModel";

  static PicklistViewModel keepFieldType;
}
