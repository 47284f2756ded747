/*
 * Records the key module entry's map key as the view model's class name string.
 */
package com.soldavex.myschedule2.preferences.models;

public final class PreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PreferencesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule2.preferences.models.PreferencesViewModel";
}
