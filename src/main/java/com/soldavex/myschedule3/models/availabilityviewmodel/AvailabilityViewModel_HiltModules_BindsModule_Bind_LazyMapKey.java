/*
 * Pairs AvailabilityViewModel's fully qualified class name, used as the lazy map key, with a field
 * of that class type.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel;

public final class AvailabilityViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static AvailabilityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.availabilityviewmodel.AvailabilityViewModel";
}
