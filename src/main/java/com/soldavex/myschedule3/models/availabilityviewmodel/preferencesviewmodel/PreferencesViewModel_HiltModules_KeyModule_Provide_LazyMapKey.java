/*
 * Stores PreferencesViewModel's fully qualified name as the string form of the KeyModule entry's
 * lazy class key.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.preferencesviewmodel;

public final class PreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PreferencesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.availabilityviewmodel.preferencesviewmodel.PreferencesViewModel";
}
