/*
 * Fills the injected fields of a ServiceNowMyRequestsFragment from four Providers. create stores
 * the providers. injectMembers then takes one value from each provider and writes it into the
 * fragment. It hands the ViewModelProvider.Factory and HelpVideoViewModel to
 * DynamicMenuFragment_MembersInjector, which sets the fields declared for DynamicMenuFragment. It
 * sets the ExceptionHandler and the ServiceDeskAmplitudeManager itself, through its two static
 * helpers.
 */
package com.soldavex.servicenow.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.base.fragment.DynamicMenuFragment_MembersInjector;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.features.tools.models.HelpVideoViewModel;
import com.soldavex.servicenow.analytics.ServiceDeskAmplitudeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceNowMyRequestsFragment_MembersInjector implements MembersInjector<ServiceNowMyRequestsFragment> {
  // Read only inside injectMembers, where its value is passed to
  // DynamicMenuFragment_MembersInjector rather than written by this class.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider;

  private ServiceNowMyRequestsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpVideoViewModelProvider = helpVideoViewModelProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.serviceDeskAmplitudeManagerProvider = serviceDeskAmplitudeManagerProvider;
  }

  // Returns the MembersInjector interface type, so callers rely only on injectMembers and never on
  // the concrete class.
  public static MembersInjector<ServiceNowMyRequestsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider) {
    return new ServiceNowMyRequestsFragment_MembersInjector(viewModelFactoryProvider, helpVideoViewModelProvider, exceptionHandlerProvider, serviceDeskAmplitudeManagerProvider);
  }

  @Override
  public void injectMembers(ServiceNowMyRequestsFragment instance) {
    // The DynamicMenuFragment fields are set first, then this fragment's own two fields. Each
    // provider is asked for a value on every call, so injecting the same fragment twice overwrites
    // all four fields.
    DynamicMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DynamicMenuFragment_MembersInjector.injectHelpVideoViewModel(instance, helpVideoViewModelProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectServiceDeskAmplitudeManager(instance, serviceDeskAmplitudeManagerProvider.get());
  }

  // Assigns the field directly, so ServiceNowMyRequestsFragment.exceptionHandler must not be
  // private. The annotation names the field this helper fills.
  @InjectedFieldSignature("com.soldavex.servicenow.view.ServiceNowMyRequestsFragment.exceptionHandler")
  public static void injectExceptionHandler(ServiceNowMyRequestsFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  // Works like injectExceptionHandler but for the serviceDeskAmplitudeManager field; calling it
  // again replaces the manager held before.
  @InjectedFieldSignature("com.soldavex.servicenow.view.ServiceNowMyRequestsFragment.serviceDeskAmplitudeManager")
  public static void injectServiceDeskAmplitudeManager(ServiceNowMyRequestsFragment instance,
      ServiceDeskAmplitudeManager serviceDeskAmplitudeManager) {
    instance.serviceDeskAmplitudeManager = serviceDeskAmplitudeManager;
  }
}
