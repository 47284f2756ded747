/*
 * Holds the fully qualified NewTimeOffRequestViewModel class name used as the lazy key for the
 * bind entry. It also declares a static field typed with that class.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel;

public final class NewTimeOffRequestViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static NewTimeOffRequestViewModel keepFieldType;
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.NewTimeOffRequestViewModel";
}
