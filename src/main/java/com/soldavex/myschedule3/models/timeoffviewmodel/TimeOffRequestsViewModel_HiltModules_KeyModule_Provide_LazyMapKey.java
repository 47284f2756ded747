/*
 * Holds the fully qualified view model class name used as the lazy key for the key-set entry,
 * matching the bind entry's name. It also declares a static field typed with the class.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel;

public final class TimeOffRequestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TimeOffRequestsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timeoffviewmodel.TimeOffRequestsViewModel";
}
