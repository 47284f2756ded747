/*
 * Fills three injectable fields of an AvailabilityChangesFragment. The injector keeps one provider
 * per field. injectMembers pulls a value from each provider and writes it through the matching
 * static setter. Each setter assigns the fragment's field directly, so those fields must not be
 * private. Other code can also call the setters to inject a single field on its own.
 */
package com.soldavex.myschedule2.requests.availability.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class AvailabilityChangesFragment_MembersInjector implements MembersInjector<AvailabilityChangesFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  private AvailabilityChangesFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  /**
   * Each call returns a new injector. The providers are only stored here and are not queried until
   * injectMembers runs.
   */
  public static MembersInjector<AvailabilityChangesFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new AvailabilityChangesFragment_MembersInjector(exceptionHandlerProvider, analyticsRepositoryProvider, amplitudeManagerProvider);
  }

  @Override
  public void injectMembers(AvailabilityChangesFragment instance) {
    // Fields are set in a fixed order, starting with the exception handler. Each get runs just
    // before its write, so a provider that throws leaves the later fields unset.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectAmplitudeManager(instance, amplitudeManagerProvider.get());
  }

  /**
   * The annotation names the exact target field so tooling can tie this setter to it. The value is
   * stored as given, and a null argument simply stores null.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.requests.availability.view.AvailabilityChangesFragment.exceptionHandler")
  public static void injectExceptionHandler(AvailabilityChangesFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  /**
   * The analytics repository is written straight into the fragment field, with no check or copy.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.requests.availability.view.AvailabilityChangesFragment.analyticsRepository")
  public static void injectAnalyticsRepository(AvailabilityChangesFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  /**
   * The amplitudeManager field receives whatever instance the provider returned.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.requests.availability.view.AvailabilityChangesFragment.amplitudeManager")
  public static void injectAmplitudeManager(AvailabilityChangesFragment instance,
      Ms2AmplitudeManager amplitudeManager) {
    instance.amplitudeManager = amplitudeManager;
  }
}
