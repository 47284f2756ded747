/*
 * Keeps the key name string together with a field typed as MSM2PartnerDetailsViewModel.
 */
package com.soldavex.msm2.models;

public final class MSM2PartnerDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MSM2PartnerDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.msm2.models.MSM2PartnerDetailsViewModel";
}
