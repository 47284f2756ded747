/*
 * Supplies the boolean for the key-set map by delegating to KeyModule.provide, which always
 * returns true. create hands every caller the same shared instance.
 */
package com.soldavex.msm2.models;

import dagger.internal.Factory;

public final class MSM2LocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MSM2LocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MSM2LocationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE on the first call to create, and class initialisation
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final MSM2LocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MSM2LocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
