/*
 * Holds the class-name string for the binds entry's lazy class key, beside a field typed as the
 * view model.
 */
package com.soldavex.myschedule2.requests.availability.models;

public final class NewAvailabilityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewAvailabilityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.availability.models.NewAvailabilityViewModel";
}
