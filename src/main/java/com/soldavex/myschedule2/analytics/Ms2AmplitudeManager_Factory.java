/*
 * Builds Ms2AmplitudeManager instances for Dagger. Each time get runs, it takes the Ampli
 * dependency from a provider and passes it to the constructor through newInstance.
 */
package com.soldavex.myschedule2.analytics;

import com.amplitude.ampli.Ampli;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Ms2AmplitudeManager_Factory implements Factory<Ms2AmplitudeManager> {
  private final Provider<Ampli> ampliServiceProvider;

  private Ms2AmplitudeManager_Factory(Provider<Ampli> ampliServiceProvider) {
    this.ampliServiceProvider = ampliServiceProvider;
  }

  @Override
  public Ms2AmplitudeManager get() {
    return newInstance(ampliServiceProvider.get());
  }

  public static Ms2AmplitudeManager_Factory create(Provider<Ampli> ampliServiceProvider) {
    return new Ms2AmplitudeManager_Factory(ampliServiceProvider);
  }

  /**
   * Usable without a provider when the caller already holds an Ampli instance.
   */
  public static Ms2AmplitudeManager newInstance(Ampli ampliService) {
    return new Ms2AmplitudeManager(ampliService);
  }
}
