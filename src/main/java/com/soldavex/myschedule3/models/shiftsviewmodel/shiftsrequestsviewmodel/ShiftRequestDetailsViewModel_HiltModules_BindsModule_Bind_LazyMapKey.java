/*
 * Exposes the ShiftRequestDetailsViewModel class name as a string key for the BindsModule map
 * entry, alongside an unassigned static field of that type.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

public final class ShiftRequestDetailsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {

  static ShiftRequestDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel.ShiftRequestDetailsViewModel";
}
