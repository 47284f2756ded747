/*
 * Supplies the Ampli instance to Dagger by calling provideAmpli on the AmpliModule passed to
 * create. Both get and the static provideAmpli take the same path.
 */
package com.soldavex.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class AmpliModule_ProvideAmpliFactory implements Factory<com.amplitude.ampli.Ampli> {
  private final com.soldavex.core.di.AmpliModule module;

  private AmpliModule_ProvideAmpliFactory(com.soldavex.core.di.AmpliModule module) {
    this.module = module;
  }

  @Override
  public com.amplitude.ampli.Ampli get() {
    // Calls the module on every get(); this class keeps no instance of its own.
    return provideAmpli(module);
  }

  public static AmpliModule_ProvideAmpliFactory create(com.soldavex.core.di.AmpliModule module) {
    return new AmpliModule_ProvideAmpliFactory(module);
  }

  public static com.amplitude.ampli.Ampli provideAmpli(com.soldavex.core.di.AmpliModule instance) {
    // A null from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAmpli());
  }
}
