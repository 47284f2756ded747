/*
 * Pairs the view model's fully qualified name, the string form of KeyModule's lazy key, with a
 * field of that type.
 */
package com.soldavex.myschedule2.requests.timeoff.models;

public final class NewTimeOffRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewTimeOffRequestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.timeoff.models.NewTimeOffRequestViewModel";
}
