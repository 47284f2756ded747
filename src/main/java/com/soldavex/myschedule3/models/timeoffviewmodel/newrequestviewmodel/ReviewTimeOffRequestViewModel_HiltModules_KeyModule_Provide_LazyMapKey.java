/*
 * Names ReviewTimeOffRequestViewModel by its fully qualified class name for a lazily keyed class
 * map entry; keepFieldType keeps that type referenced.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel;

public final class ReviewTimeOffRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReviewTimeOffRequestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.ReviewTimeOffRequestViewModel";
}
