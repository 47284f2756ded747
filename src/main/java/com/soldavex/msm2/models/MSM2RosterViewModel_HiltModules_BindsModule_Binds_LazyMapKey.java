/*
 * Key name string plus a field typed as MSM2RosterViewModel.
 */
package com.soldavex.msm2.models;

public final class MSM2RosterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MSM2RosterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.msm2.models.MSM2RosterViewModel";
}
