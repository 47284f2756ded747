/*
 * Exposes KeyModule.provide() as a Dagger Factory. create() returns one shared instance, built
 * lazily through the holder class on first use, and get() boxes the constant true.
 */
package com.soldavex.partnerprofile.models;

import dagger.internal.Factory;

public final class PartnerProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartnerProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartnerProfileViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PartnerProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartnerProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
