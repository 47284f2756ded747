/*
 * Associates the key name string with a field typed as MSM2SettingsViewModel for the key set.
 */
package com.soldavex.msm2.models;

public final class MSM2SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MSM2SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.msm2.models.MSM2SettingsViewModel";
}
