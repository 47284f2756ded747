/*
 * Fills four fields of a TimeOffRequestsFragment: exception handler, user profile repository,
 * analytics repository and amplitude manager. The create method captures one provider for each.
 * Then injectMembers fetches a value from every provider and writes it into the fragment through a
 * public static setter per field. The setters can also be called alone, so code that injects a
 * subclass can reuse them. The fragment has to be constructed before injection, and the fields
 * hold nothing until injectMembers has run.
 */
package com.soldavex.myschedule2.requests.timeoff.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeOffRequestsFragment_MembersInjector implements MembersInjector<TimeOffRequestsFragment> {
  // Providers are kept, not values, so a value is taken only when injectMembers is called; each
  // call may yield a new instance, depending on the binding.
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  private TimeOffRequestsFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  // The constructor is private, so this factory is the entry point. Argument order matters because
  // all four parameters are providers and would otherwise be easy to swap.
  public static MembersInjector<TimeOffRequestsFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new TimeOffRequestsFragment_MembersInjector(exceptionHandlerProvider, userProfileRepositoryProvider, analyticsRepositoryProvider, amplitudeManagerProvider);
  }

  @Override
  public void injectMembers(TimeOffRequestsFragment instance) {
    // The steps run in a fixed order. If one provider throws, the remaining fields are left as
    // they were.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectAmplitudeManager(instance, amplitudeManagerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timeoff.view.TimeOffRequestsFragment.exceptionHandler")
  public static void injectExceptionHandler(TimeOffRequestsFragment instance,
      ExceptionHandler exceptionHandler) {
    // The field is assigned directly from another class, so it must not be private in
    // TimeOffRequestsFragment.
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timeoff.view.TimeOffRequestsFragment.userProfileRepository")
  public static void injectUserProfileRepository(TimeOffRequestsFragment instance,
      UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timeoff.view.TimeOffRequestsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(TimeOffRequestsFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timeoff.view.TimeOffRequestsFragment.amplitudeManager")
  public static void injectAmplitudeManager(TimeOffRequestsFragment instance,
      Ms2AmplitudeManager amplitudeManager) {
    instance.amplitudeManager = amplitudeManager;
  }
}
