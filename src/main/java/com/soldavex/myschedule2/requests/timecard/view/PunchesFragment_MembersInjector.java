/*
 * Fills the exception handler, analytics repository and Amplitude manager fields of an existing
 * PunchesFragment. create holds one provider for each field. injectMembers reads every provider
 * once per call and routes each value through its own static setter, which assigns the field
 * directly. Each setter can also be called alone to replace one field without touching the others.
 */
package com.soldavex.myschedule2.requests.timecard.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PunchesFragment_MembersInjector implements MembersInjector<PunchesFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  private PunchesFragment_MembersInjector(Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  public static MembersInjector<PunchesFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new PunchesFragment_MembersInjector(exceptionHandlerProvider, analyticsRepositoryProvider, amplitudeManagerProvider);
  }

  /**
   * The fragment must already exist. The three fields are assigned in the order shown, and any
   * value set before a failing provider stays in place.
   */
  @Override
  public void injectMembers(PunchesFragment instance) {
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectAmplitudeManager(instance, amplitudeManagerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.PunchesFragment.exceptionHandler")
  public static void injectExceptionHandler(PunchesFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.PunchesFragment.analyticsRepository")
  public static void injectAnalyticsRepository(PunchesFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  /**
   * Like the other setters, this one writes the annotated field directly with no check on the
   * value, so the field must not be private.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.PunchesFragment.amplitudeManager")
  public static void injectAmplitudeManager(PunchesFragment instance,
      Ms2AmplitudeManager amplitudeManager) {
    instance.amplitudeManager = amplitudeManager;
  }
}
