/*
 * Holds the fully qualified class name used as the lazy map key for the key-set entry, plus a
 * typed field that keeps the view model class referenced.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

public final class AvailableShiftDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AvailableShiftDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftDetailsViewModel";
}
