/*
 * Exposes the ShiftsRequestsViewModel class name as a string key for the BindsModule entry, with
 * an unassigned typed static field.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

public final class ShiftsRequestsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {

  static ShiftsRequestsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel.ShiftsRequestsViewModel";
}
