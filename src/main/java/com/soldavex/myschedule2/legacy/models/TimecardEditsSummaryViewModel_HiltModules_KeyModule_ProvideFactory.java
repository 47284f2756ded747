/*
 * Serves KeyModule's constant true as a Factory of Boolean, sharing one instance among all callers
 * of create.
 */
package com.soldavex.myschedule2.legacy.models;

import dagger.internal.Factory;

public final class TimecardEditsSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive, so each call returns Boolean true.
    return provide();
  }

  public static TimecardEditsSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built once, when InstanceHolder is first initialized by this call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimecardEditsSummaryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TimecardEditsSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimecardEditsSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
