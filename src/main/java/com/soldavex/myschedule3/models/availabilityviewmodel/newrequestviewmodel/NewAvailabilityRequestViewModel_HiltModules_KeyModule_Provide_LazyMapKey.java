/*
 * Stores NewAvailabilityRequestViewModel's fully qualified name as the string form of the
 * KeyModule entry's lazy class key.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.newrequestviewmodel;

public final class NewAvailabilityRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewAvailabilityRequestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.availabilityviewmodel.newrequestviewmodel.NewAvailabilityRequestViewModel";
}
