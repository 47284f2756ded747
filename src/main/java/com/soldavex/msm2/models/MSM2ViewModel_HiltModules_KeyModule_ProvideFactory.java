/*
 * Supplies KeyModule's constant true marker for MSM2ViewModel through one shared factory.
 */
package com.soldavex.msm2.models;

import dagger.internal.Factory;

public final class MSM2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MSM2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access, so every call returns that single instance
    // without extra locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MSM2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MSM2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MSM2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
