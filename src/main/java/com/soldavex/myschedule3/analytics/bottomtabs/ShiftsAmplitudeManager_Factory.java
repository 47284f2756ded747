/*
 * Builds ShiftsAmplitudeManager objects from an Ampli provider and a core Amplitude manager
 * provider. create stores both. get takes one value from each on every call and hands them to
 * newInstance, which calls the constructor with the Ampli client as its first argument.
 */
package com.soldavex.myschedule3.analytics.bottomtabs;

import com.amplitude.ampli.Ampli;
import com.soldavex.core.analytics.CoreAmplitudeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShiftsAmplitudeManager_Factory implements Factory<ShiftsAmplitudeManager> {
  private final Provider<Ampli> ampliServiceProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  private ShiftsAmplitudeManager_Factory(Provider<Ampli> ampliServiceProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider) {
    this.ampliServiceProvider = ampliServiceProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
  }

  @Override
  public ShiftsAmplitudeManager get() {
    // Both providers are queried on every get, so whether the Ampli client is reused across
    // managers depends on how its provider is scoped.
    return newInstance(ampliServiceProvider.get(), coreAmplitudeManagerProvider.get());
  }

  public static ShiftsAmplitudeManager_Factory create(Provider<Ampli> ampliServiceProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider) {
    return new ShiftsAmplitudeManager_Factory(ampliServiceProvider, coreAmplitudeManagerProvider);
  }

  /**
   * Lets callers that hold the two dependencies build a manager without providers; keep the
   * parameter order in step with the constructor.
   */
  public static ShiftsAmplitudeManager newInstance(Ampli ampliService,
      CoreAmplitudeManager coreAmplitudeManager) {
    return new ShiftsAmplitudeManager(ampliService, coreAmplitudeManager);
  }
}
