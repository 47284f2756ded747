/*
 * Exposes the fully qualified ShiftsViewModel class name as a string map key, with an unassigned
 * static field of that type.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

public final class ShiftsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {

  static ShiftsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.shiftsviewmodel.ShiftsViewModel";
}
