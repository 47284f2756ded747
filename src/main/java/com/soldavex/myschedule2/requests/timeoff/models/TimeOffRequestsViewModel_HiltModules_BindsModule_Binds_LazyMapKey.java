/*
 * Ties BindsModule's lazy key string, the view model's full class name, to a static field of that
 * type.
 */
package com.soldavex.myschedule2.requests.timeoff.models;

public final class TimeOffRequestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TimeOffRequestsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.timeoff.models.TimeOffRequestsViewModel";
}
