/*
 * Holds MyPreferencesViewModel's class name as the lazy key string for its KeyModule map entry.
 */
package com.soldavex.partnerprofile.models;

public final class MyPreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyPreferencesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.partnerprofile.models.MyPreferencesViewModel";
}
