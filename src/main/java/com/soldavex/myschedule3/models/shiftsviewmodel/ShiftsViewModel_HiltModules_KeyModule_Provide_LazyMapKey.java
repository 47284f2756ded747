/*
 * Exposes the ShiftsViewModel class name as a string map key for the KeyModule entry, with an
 * unassigned typed static field.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

public final class ShiftsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  static ShiftsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.shiftsviewmodel.ShiftsViewModel";
}
