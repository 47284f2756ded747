/*
 * Supplies KeyModule's constant true to Dagger through one shared factory instance.
 */
package com.soldavex.myschedule2.bids.models;

import dagger.internal.Factory;

public final class BidsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BidsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BidsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the instance until create first runs, and JVM class initialization
   * makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final BidsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BidsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
