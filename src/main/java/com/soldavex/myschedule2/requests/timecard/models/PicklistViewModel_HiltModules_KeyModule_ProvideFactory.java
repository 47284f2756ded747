/*
 * Exposes KeyModule's marker as a Dagger factory: get() and provide() both return
 * KeyModule.provide(), and create() hands out a single instance because the factory has no state.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PicklistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PicklistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PicklistViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built when create() first touches this class, and JVM class
  // initialisation ensures it is built exactly once.
  private static final class InstanceHolder {
    static final PicklistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PicklistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
