/*
 * Holds the fully qualified ReviewTimeOffRequestViewModel class name used as the lazy key for its
 * bind entry. It also declares a static field typed with that view model class.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel;

public final class ReviewTimeOffRequestViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static ReviewTimeOffRequestViewModel keepFieldType;
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.ReviewTimeOffRequestViewModel";
}
