/*
 * Carries the key name string and a field typed as MSM2PartnerDetailsViewModel for the key-set
 * contribution.
 */
package com.soldavex.msm2.models;

public final class MSM2PartnerDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MSM2PartnerDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.msm2.models.MSM2PartnerDetailsViewModel";
}
