/*
 * Returns the true flag for the key-set map by forwarding to KeyModule.provide. Callers of create
 * all receive one shared, lazily created instance.
 */
package com.soldavex.msm2.models;

import dagger.internal.Factory;

public final class MSM2ShiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MSM2ShiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MSM2ShiftDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first create call, and JVM class initialisation makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final MSM2ShiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MSM2ShiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
