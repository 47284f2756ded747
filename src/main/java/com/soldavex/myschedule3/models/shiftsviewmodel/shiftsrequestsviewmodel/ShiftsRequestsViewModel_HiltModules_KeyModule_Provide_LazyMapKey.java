/*
 * Exposes the ShiftsRequestsViewModel class name as a string key for the KeyModule entry, with an
 * unassigned typed static field.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

public final class ShiftsRequestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  static ShiftsRequestsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel.ShiftsRequestsViewModel";
}
