/*
 * Fills three injectable fields of a NewAvailabilityRequestsFragment: analyticsRepository,
 * exceptionHandler and amplitudeManager. One provider is held per field. injectMembers asks each
 * provider for a value and passes it to a static setter that assigns the field directly, which
 * requires the fields to be non-private. The setters are public and static, so a single field can
 * also be set without a full injection pass.
 */
package com.soldavex.myschedule2.requests.availability.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class NewAvailabilityRequestsFragment_MembersInjector implements MembersInjector<NewAvailabilityRequestsFragment> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  private NewAvailabilityRequestsFragment_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  /**
   * Builds a new injector per call. Nothing is fetched from the providers until injectMembers
   * runs.
   */
  public static MembersInjector<NewAvailabilityRequestsFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new NewAvailabilityRequestsFragment_MembersInjector(analyticsRepositoryProvider, exceptionHandlerProvider, amplitudeManagerProvider);
  }

  @Override
  public void injectMembers(NewAvailabilityRequestsFragment instance) {
    // Here the analytics repository is written first, then the exception handler, then the
    // amplitude manager. If one provider fails, every field after it stays at its previous value.
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAmplitudeManager(instance, amplitudeManagerProvider.get());
  }

  /**
   * The annotation records which fragment field this setter targets. The argument is stored as is,
   * null included.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.requests.availability.view.NewAvailabilityRequestsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(NewAvailabilityRequestsFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  /**
   * Assigns the exception handler directly to the fragment field, with no validation.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.requests.availability.view.NewAvailabilityRequestsFragment.exceptionHandler")
  public static void injectExceptionHandler(NewAvailabilityRequestsFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  /**
   * Stores the amplitude manager instance obtained from the provider on the fragment.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.requests.availability.view.NewAvailabilityRequestsFragment.amplitudeManager")
  public static void injectAmplitudeManager(NewAvailabilityRequestsFragment instance,
      Ms2AmplitudeManager amplitudeManager) {
    instance.amplitudeManager = amplitudeManager;
  }
}
