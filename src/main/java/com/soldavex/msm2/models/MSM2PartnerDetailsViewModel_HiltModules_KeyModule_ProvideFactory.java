/*
 * Returns the true flag for the key-set map by forwarding to KeyModule.provide. A single lazily
 * created instance is returned from every create call.
 */
package com.soldavex.msm2.models;

import dagger.internal.Factory;

public final class MSM2PartnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MSM2PartnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MSM2PartnerDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on the first create call, which builds INSTANCE exactly once
   * in a thread-safe way.
   */
  private static final class InstanceHolder {
    static final MSM2PartnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MSM2PartnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
