/*
 * Holds the key-set map key for VersionAndDetailsViewModel as a class-name string, next to a field
 * of that type.
 */
package com.soldavex.partnerprofile.models;

public final class VersionAndDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.partnerprofile.models.VersionAndDetailsViewModel";

  static VersionAndDetailsViewModel keepFieldType;
}
