/*
 * Holds the fully qualified class name used as the lazy map key for the key-set entry, with a
 * typed field keeping the view model class referenced.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

public final class AvailableShiftsFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AvailableShiftsFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftsFilterViewModel";
}
