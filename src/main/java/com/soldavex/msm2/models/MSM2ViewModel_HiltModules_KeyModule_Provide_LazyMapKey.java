/*
 * Holds the class-name key for MSM2ViewModel's entry in the key-set map.
 */
package com.soldavex.msm2.models;

public final class MSM2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MSM2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.msm2.models.MSM2ViewModel";
}
