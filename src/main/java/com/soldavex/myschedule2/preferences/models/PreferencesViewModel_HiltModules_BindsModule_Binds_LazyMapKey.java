/*
 * Names the binds entry's map key as a string instead of a class literal.
 */
package com.soldavex.myschedule2.preferences.models;

public final class PreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PreferencesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule2.preferences.models.PreferencesViewModel";
}
