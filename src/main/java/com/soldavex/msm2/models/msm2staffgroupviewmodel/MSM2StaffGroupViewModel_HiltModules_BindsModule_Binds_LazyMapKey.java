/*
 * Keeps the fully qualified class name used as the lazy key for MSM2StaffGroupViewModel's bound
 * map entry.
 */
package com.soldavex.msm2.models.msm2staffgroupviewmodel;

public final class MSM2StaffGroupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MSM2StaffGroupViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.msm2.models.msm2staffgroupviewmodel.MSM2StaffGroupViewModel";
}
