/*
 * Serves KeyModule's constant true as a Factory of Boolean through one shared, lazily created
 * instance.
 */
package com.soldavex.myschedule2.legacy.models;

import dagger.internal.Factory;

public final class TimecardEditsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean, so get always returns Boolean true.
    return provide();
  }

  public static TimecardEditsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom creates INSTANCE once, on the first call here.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimecardEditsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TimecardEditsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimecardEditsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
