/*
 * Holds the key name string and a field typed as MSM2LocationViewModel for the key-set entry.
 */
package com.soldavex.msm2.models;

public final class MSM2LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MSM2LocationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.msm2.models.MSM2LocationViewModel";
}
