/*
 * Records the class name string used as the lazy key for BindsModule's map entry.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

public final class ShiftDetailsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.shiftsviewmodel.ShiftDetailsViewModel";

  static ShiftDetailsViewModel keepFieldType;
}
