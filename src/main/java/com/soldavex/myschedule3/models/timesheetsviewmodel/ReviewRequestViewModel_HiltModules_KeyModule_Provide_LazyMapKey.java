/*
 * Stores ReviewRequestViewModel's fully qualified name as the string key for the KeyModule map
 * entry; the unassigned typed field ties that string to the class.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

@SuppressWarnings({"unused","UnusedVariable"})
public final class ReviewRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timesheetsviewmodel.ReviewRequestViewModel";

  @SuppressWarnings({"unused","UnusedVariable"})
  static ReviewRequestViewModel keepFieldType;
}
