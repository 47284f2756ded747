/*
 * Provides the true flag for the key-set map by delegating to KeyModule.provide. Every create call
 * returns the same lazily created instance.
 */
package com.soldavex.msm2.models;

import dagger.internal.Factory;

public final class MSM2SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MSM2SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MSM2SettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE on the first create call and guards it with class-initialisation
   * locking.
   */
  private static final class InstanceHolder {
    static final MSM2SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MSM2SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
