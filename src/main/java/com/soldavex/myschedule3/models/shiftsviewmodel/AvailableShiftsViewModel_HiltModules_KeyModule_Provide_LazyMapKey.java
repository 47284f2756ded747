/*
 * Records the class name string used as the lazy key for KeyModule's map entry.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

public final class AvailableShiftsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftsViewModel";

  static AvailableShiftsViewModel keepFieldType;
}
