/*
 * Keeps the class-name string used as MSM2StaffGroupViewModel's lazy key in the key-set map.
 */
package com.soldavex.msm2.models.msm2staffgroupviewmodel;

public final class MSM2StaffGroupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MSM2StaffGroupViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.msm2.models.msm2staffgroupviewmodel.MSM2StaffGroupViewModel";
}
