/*
 * Fills three fields of an existing BenefitsFragment: its exception handler, analytics repository
 * and Amplitude manager. create keeps one provider per field. injectMembers asks each provider for
 * a value and hands it to the matching static setter, which writes straight into the fragment's
 * field. The static setters can also be called alone to set a single field.
 */
package com.soldavex.myschedule2.requests.timecard.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class BenefitsFragment_MembersInjector implements MembersInjector<BenefitsFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  private BenefitsFragment_MembersInjector(Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  public static MembersInjector<BenefitsFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new BenefitsFragment_MembersInjector(exceptionHandlerProvider, analyticsRepositoryProvider, amplitudeManagerProvider);
  }

  /**
   * Fields are set in the order shown on an already-built fragment. If a provider throws, the
   * fields assigned before it keep their new values and the later ones are not assigned by this
   * call.
   */
  @Override
  public void injectMembers(BenefitsFragment instance) {
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectAmplitudeManager(instance, amplitudeManagerProvider.get());
  }

  /**
   * Writes the field named in the annotation directly, so that field must not be private and must
   * be reachable from this package.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.BenefitsFragment.exceptionHandler")
  public static void injectExceptionHandler(BenefitsFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.BenefitsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(BenefitsFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.BenefitsFragment.amplitudeManager")
  public static void injectAmplitudeManager(BenefitsFragment instance,
      Ms2AmplitudeManager amplitudeManager) {
    instance.amplitudeManager = amplitudeManager;
  }
}
