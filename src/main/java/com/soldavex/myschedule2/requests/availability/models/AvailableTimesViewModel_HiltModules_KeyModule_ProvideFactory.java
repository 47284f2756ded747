/*
 * Supplies the key-set marker for AvailableTimesViewModel as a Factory<Boolean>. get() boxes
 * provide(), which returns KeyModule.provide() and so is always true.
 */
package com.soldavex.myschedule2.requests.availability.models;

import dagger.internal.Factory;

public final class AvailableTimesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvailableTimesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Shares one stateless instance, created once by the holder class when first needed.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvailableTimesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AvailableTimesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailableTimesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
