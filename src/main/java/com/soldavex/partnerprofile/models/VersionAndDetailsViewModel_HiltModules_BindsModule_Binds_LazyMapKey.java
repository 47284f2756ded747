/*
 * Holds the binds module's map key for VersionAndDetailsViewModel as a class-name string, next to
 * a field of that type.
 */
package com.soldavex.partnerprofile.models;

public final class VersionAndDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.partnerprofile.models.VersionAndDetailsViewModel";

  static VersionAndDetailsViewModel keepFieldType;
}
