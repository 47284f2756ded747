/*
 * Serves KeyModule's constant true as a Factory of Boolean through a single lazily created
 * instance.
 */
package com.soldavex.myschedule2.legacy.models;

import dagger.internal.Factory;

public final class PicklistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean, so get always yields Boolean true.
    return provide();
  }

  public static PicklistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom creates INSTANCE once, when create first touches InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PicklistViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PicklistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PicklistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
