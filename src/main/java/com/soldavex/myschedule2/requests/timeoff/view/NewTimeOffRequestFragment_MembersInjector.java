/*
 * Sets four dependencies on a NewTimeOffRequestFragment. The create method keeps one provider per
 * dependency. Then injectMembers asks each provider for a value and passes it to the matching
 * static setter, which writes the fragment's field directly. The setters are public and static, so
 * other code, such as an injector for a subclass, can set these fields one at a time. Because
 * values are assigned to fields rather than passed to a constructor, the fragment must already
 * exist, and its fields stay unset until injectMembers runs.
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
public final class NewTimeOffRequestFragment_MembersInjector implements MembersInjector<NewTimeOffRequestFragment> {
  // Each provider field is read only inside injectMembers, so every injection call fetches a fresh
  // value from it; whether that value is shared depends on the provider's binding.
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  private NewTimeOffRequestFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  // This is the only way to build the injector, since the constructor is private. The providers
  // must be passed in the order ExceptionHandler, UserProfileRepository, AnalyticsRepository,
  // Ms2AmplitudeManager.
  public static MembersInjector<NewTimeOffRequestFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new NewTimeOffRequestFragment_MembersInjector(exceptionHandlerProvider, userProfileRepositoryProvider, analyticsRepositoryProvider, amplitudeManagerProvider);
  }

  @Override
  public void injectMembers(NewTimeOffRequestFragment instance) {
    // Fields are set in this fixed order. A provider that throws stops the sequence and leaves the
    // later fields unset.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectAmplitudeManager(instance, amplitudeManagerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timeoff.view.NewTimeOffRequestFragment.exceptionHandler")
  public static void injectExceptionHandler(NewTimeOffRequestFragment instance,
      ExceptionHandler exceptionHandler) {
    // Direct assignment from this class needs the field to be visible within the package, so the
    // fragment cannot declare it private.
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timeoff.view.NewTimeOffRequestFragment.userProfileRepository")
  public static void injectUserProfileRepository(NewTimeOffRequestFragment instance,
      UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timeoff.view.NewTimeOffRequestFragment.analyticsRepository")
  public static void injectAnalyticsRepository(NewTimeOffRequestFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timeoff.view.NewTimeOffRequestFragment.amplitudeManager")
  public static void injectAmplitudeManager(NewTimeOffRequestFragment instance,
      Ms2AmplitudeManager amplitudeManager) {
    instance.amplitudeManager = amplitudeManager;
  }
}
