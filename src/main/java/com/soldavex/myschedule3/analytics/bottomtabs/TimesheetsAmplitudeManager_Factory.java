/*
 * Builds TimesheetsAmplitudeManager objects from providers for the Ampli client and the core
 * Amplitude manager, in that order. create stores the two providers. get reads each on every call
 * and forwards the values to newInstance, which runs the constructor directly.
 */
package com.soldavex.myschedule3.analytics.bottomtabs;

import com.amplitude.ampli.Ampli;
import com.soldavex.core.analytics.CoreAmplitudeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimesheetsAmplitudeManager_Factory implements Factory<TimesheetsAmplitudeManager> {
  /**
   * Field order mirrors the constructor's parameter order, with the Ampli client first, unlike in
   * the Availability factory.
   */
  private final Provider<Ampli> ampliServiceProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  private TimesheetsAmplitudeManager_Factory(Provider<Ampli> ampliServiceProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider) {
    this.ampliServiceProvider = ampliServiceProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
  }

  @Override
  public TimesheetsAmplitudeManager get() {
    // Returns a new manager on each call; this factory does no caching.
    return newInstance(ampliServiceProvider.get(), coreAmplitudeManagerProvider.get());
  }

  public static TimesheetsAmplitudeManager_Factory create(Provider<Ampli> ampliServiceProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider) {
    return new TimesheetsAmplitudeManager_Factory(ampliServiceProvider, coreAmplitudeManagerProvider);
  }

  public static TimesheetsAmplitudeManager newInstance(Ampli ampliService,
      CoreAmplitudeManager coreAmplitudeManager) {
    return new TimesheetsAmplitudeManager(ampliService, coreAmplitudeManager);
  }
}
