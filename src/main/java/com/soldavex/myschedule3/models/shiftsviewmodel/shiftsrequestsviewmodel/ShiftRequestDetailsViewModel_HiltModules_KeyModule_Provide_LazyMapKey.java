/*
 * Exposes the ShiftRequestDetailsViewModel class name as a string key for the KeyModule map entry,
 * alongside an unassigned typed static field.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

public final class ShiftRequestDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  static ShiftRequestDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel.ShiftRequestDetailsViewModel";
}
