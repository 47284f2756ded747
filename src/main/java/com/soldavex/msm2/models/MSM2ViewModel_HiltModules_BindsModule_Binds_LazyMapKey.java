/*
 * Holds the class-name string used as MSM2ViewModel's lazy key for its bound map entry.
 */
package com.soldavex.msm2.models;

public final class MSM2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MSM2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.msm2.models.MSM2ViewModel";
}
