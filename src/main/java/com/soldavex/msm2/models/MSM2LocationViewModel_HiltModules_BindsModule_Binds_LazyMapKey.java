/*
 * Pairs the string key name with a field typed as MSM2LocationViewModel.
 */
package com.soldavex.msm2.models;

public final class MSM2LocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MSM2LocationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.msm2.models.MSM2LocationViewModel";
}
