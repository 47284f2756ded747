/*
 * Exposes KeyModule.provide() as a Dagger Factory. create() hands out one shared instance, built
 * lazily by the holder class on first access, and get() boxes the constant true.
 */
package com.soldavex.partnerprofile.models;

import dagger.internal.Factory;

public final class VersionAndDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VersionAndDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VersionAndDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VersionAndDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VersionAndDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
