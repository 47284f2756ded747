/*
 * Builds AvailabilityAmplitudeManager objects from two providers: one for the core Amplitude
 * manager and one for the Ampli client. create wraps the providers. get reads each once per call
 * and passes the values to newInstance, which invokes the constructor. Here the core manager comes
 * first, whereas the Shifts and Timesheets factories take the Ampli client first, so check the
 * order per class when editing.
 */
package com.soldavex.myschedule3.analytics.bottomtabs;

import com.amplitude.ampli.Ampli;
import com.soldavex.core.analytics.CoreAmplitudeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AvailabilityAmplitudeManager_Factory implements Factory<AvailabilityAmplitudeManager> {
  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  private final Provider<Ampli> ampliServiceProvider;

  private AvailabilityAmplitudeManager_Factory(
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<Ampli> ampliServiceProvider) {
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
    this.ampliServiceProvider = ampliServiceProvider;
  }

  @Override
  public AvailabilityAmplitudeManager get() {
    // Values go to newInstance in the constructor's order: core manager, then Ampli client.
    return newInstance(coreAmplitudeManagerProvider.get(), ampliServiceProvider.get());
  }

  public static AvailabilityAmplitudeManager_Factory create(
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<Ampli> ampliServiceProvider) {
    return new AvailabilityAmplitudeManager_Factory(coreAmplitudeManagerProvider, ampliServiceProvider);
  }

  public static AvailabilityAmplitudeManager newInstance(CoreAmplitudeManager coreAmplitudeManager,
      Ampli ampliService) {
    return new AvailabilityAmplitudeManager(coreAmplitudeManager, ampliService);
  }
}
