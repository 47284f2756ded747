/*
 * Keeps the key name string alongside a field typed as MSM2ShiftDetailsViewModel.
 */
package com.soldavex.msm2.models;

public final class MSM2ShiftDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MSM2ShiftDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.msm2.models.MSM2ShiftDetailsViewModel";
}
