/*
 * Holds the fully qualified view model class name used as the lazy key for the bind entry. It also
 * declares a static field typed with the view model class.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel;

public final class TimeOffRequestsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static TimeOffRequestsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timeoffviewmodel.TimeOffRequestsViewModel";
}
