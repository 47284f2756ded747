/*
 * Holds, as a plain string, the lazy class key name used by BindsModule's binding.
 */
package com.soldavex.core.features.ipm.models.viewModels;

public final class IpmReportingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IpmReportingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.core.features.ipm.models.viewModels.IpmReportingViewModel";
}
