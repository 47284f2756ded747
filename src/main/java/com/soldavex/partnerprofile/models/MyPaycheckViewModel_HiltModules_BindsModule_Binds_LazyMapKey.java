/*
 * Holds MyPaycheckViewModel's class name as the lazy key string for its BindsModule map binding.
 */
package com.soldavex.partnerprofile.models;

public final class MyPaycheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MyPaycheckViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.partnerprofile.models.MyPaycheckViewModel";
}
