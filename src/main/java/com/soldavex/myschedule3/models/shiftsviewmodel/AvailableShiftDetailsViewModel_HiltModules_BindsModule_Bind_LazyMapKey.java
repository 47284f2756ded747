/*
 * Holds the fully qualified class name used as the lazy map key for the factory binding, plus a
 * typed field that keeps the view model class referenced.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

public final class AvailableShiftDetailsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static AvailableShiftDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftDetailsViewModel";
}
