/*
 * Injects five dependencies into a BaseScheduledShiftsFragment. The create method stores one
 * provider per dependency. When injectMembers runs, the view model factory and help video view
 * model go in through the setters of DynamicMenuFragment_MembersInjector, which accept this
 * fragment. The exception handler, analytics repository and amplitude manager then go in through
 * this class's own setters. Because of this split, a change to the fields injected for
 * DynamicMenuFragment must be matched in those setters, not here. Injection assigns fields on an
 * existing instance, so the fragment is built first.
 */
package com.soldavex.myschedule2.schedule;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.base.fragment.DynamicMenuFragment_MembersInjector;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.features.tools.models.HelpVideoViewModel;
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
public final class BaseScheduledShiftsFragment_MembersInjector implements MembersInjector<BaseScheduledShiftsFragment> {
  // This provider and the next feed fields set through DynamicMenuFragment_MembersInjector, not
  // through setters in this class.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  private BaseScheduledShiftsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpVideoViewModelProvider = helpVideoViewModelProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  // The constructor is private, so all instances come from here. The order of the five providers
  // must match the parameter list, because swapping two providers of different types would not
  // compile, but the positions still decide which field each value reaches.
  public static MembersInjector<BaseScheduledShiftsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new BaseScheduledShiftsFragment_MembersInjector(viewModelFactoryProvider, helpVideoViewModelProvider, exceptionHandlerProvider, analyticsRepositoryProvider, amplitudeManagerProvider);
  }

  @Override
  public void injectMembers(BaseScheduledShiftsFragment instance) {
    // Fields set through DynamicMenuFragment_MembersInjector are filled first, then this class's
    // own fields. A provider that throws stops the sequence and leaves every later field unset.
    DynamicMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DynamicMenuFragment_MembersInjector.injectHelpVideoViewModel(instance, helpVideoViewModelProvider.get());
    // Only three fields have setters in this class; the two fields above rely on the other
    // injector.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectAmplitudeManager(instance, amplitudeManagerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.schedule.BaseScheduledShiftsFragment.exceptionHandler")
  public static void injectExceptionHandler(BaseScheduledShiftsFragment instance,
      ExceptionHandler exceptionHandler) {
    // The assignment comes from another class, so the field must be visible within the package
    // rather than private.
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.schedule.BaseScheduledShiftsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(BaseScheduledShiftsFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.schedule.BaseScheduledShiftsFragment.amplitudeManager")
  public static void injectAmplitudeManager(BaseScheduledShiftsFragment instance,
      Ms2AmplitudeManager amplitudeManager) {
    instance.amplitudeManager = amplitudeManager;
  }
}
