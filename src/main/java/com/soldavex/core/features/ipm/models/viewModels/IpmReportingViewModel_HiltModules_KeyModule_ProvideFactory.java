/*
 * Supplies KeyModule's constant true as a boxed Boolean through one shared factory object.
 */
package com.soldavex.core.features.ipm.models.viewModels;

import dagger.internal.Factory;

public final class IpmReportingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IpmReportingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so every caller gets the single instance stored in
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IpmReportingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder means the shared factory is built only when create is first called.
   */
  private static final class InstanceHolder {
    static final IpmReportingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IpmReportingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
