/*
 * Fills three fields of Ms2ShiftsInOtherLocationsFragment: an exception handler, an analytics
 * repository and an amplitude manager. create stores the three providers. injectMembers resolves
 * each provider once per call and writes the value through a public static setter. Each setter can
 * also be called on its own with a ready value.
 */
package com.soldavex.myschedule2.preferences.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class Ms2ShiftsInOtherLocationsFragment_MembersInjector implements MembersInjector<Ms2ShiftsInOtherLocationsFragment> {
  /**
   * Read only inside injectMembers, so no provider is touched until a fragment is injected.
   */
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  private Ms2ShiftsInOtherLocationsFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface rather than the concrete class.
   */
  public static MembersInjector<Ms2ShiftsInOtherLocationsFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new Ms2ShiftsInOtherLocationsFragment_MembersInjector(exceptionHandlerProvider, analyticsRepositoryProvider, amplitudeManagerProvider);
  }

  @Override
  public void injectMembers(Ms2ShiftsInOtherLocationsFragment instance) {
    // Fields are set in the order exception handler, analytics, amplitude. A provider that throws
    // leaves the later fields unset, while the earlier ones stay assigned.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectAmplitudeManager(instance, amplitudeManagerProvider.get());
  }

  /**
   * The annotation names the target field. That fragment field must stay visible within this
   * package for the direct assignment below to compile.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.preferences.view.Ms2ShiftsInOtherLocationsFragment.exceptionHandler")
  public static void injectExceptionHandler(Ms2ShiftsInOtherLocationsFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.preferences.view.Ms2ShiftsInOtherLocationsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(Ms2ShiftsInOtherLocationsFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.preferences.view.Ms2ShiftsInOtherLocationsFragment.amplitudeManager")
  public static void injectAmplitudeManager(Ms2ShiftsInOtherLocationsFragment instance,
      Ms2AmplitudeManager amplitudeManager) {
    instance.amplitudeManager = amplitudeManager;
  }
}
