/*
 * Supplies ServiceDeskAmplitudeManager objects to Dagger. get() asks the stored provider for an
 * Ampli each time and passes it to newInstance, so every get() call builds a new manager.
 */
package com.soldavex.servicenow.analytics;

import com.amplitude.ampli.Ampli;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceDeskAmplitudeManager_Factory implements Factory<ServiceDeskAmplitudeManager> {
  private final Provider<Ampli> ampliServiceProvider;

  private ServiceDeskAmplitudeManager_Factory(Provider<Ampli> ampliServiceProvider) {
    this.ampliServiceProvider = ampliServiceProvider;
  }

  @Override
  public ServiceDeskAmplitudeManager get() {
    // The provider is queried on every call, so whether managers share one Ampli depends on how
    // that provider is scoped.
    return newInstance(ampliServiceProvider.get());
  }

  public static ServiceDeskAmplitudeManager_Factory create(Provider<Ampli> ampliServiceProvider) {
    return new ServiceDeskAmplitudeManager_Factory(ampliServiceProvider);
  }

  public static ServiceDeskAmplitudeManager newInstance(Ampli ampliService) {
    return new ServiceDeskAmplitudeManager(ampliService);
  }
}
