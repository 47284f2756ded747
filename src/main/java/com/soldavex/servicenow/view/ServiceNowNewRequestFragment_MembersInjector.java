/*
 * Fills the injected fields of a ServiceNowNewRequestFragment from four Providers kept since
 * create. On each injectMembers call, the ViewModelProvider.Factory and HelpVideoViewModel go to
 * DynamicMenuFragment_MembersInjector, which writes the fields declared for DynamicMenuFragment.
 * The ExceptionHandler and ServiceDeskAmplitudeManager are then written by this class's static
 * helpers. These helpers are public and static, so the same writes can be made without a
 * MembersInjector instance.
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
public final class ServiceNowNewRequestFragment_MembersInjector implements MembersInjector<ServiceNowNewRequestFragment> {
  // Used only to feed DynamicMenuFragment_MembersInjector.injectViewModelFactory; this class never
  // stores the factory on the fragment itself.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider;

  private ServiceNowNewRequestFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpVideoViewModelProvider = helpVideoViewModelProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.serviceDeskAmplitudeManagerProvider = serviceDeskAmplitudeManagerProvider;
  }

  // Takes the four providers in the same order the constructor stores them, and returns them
  // behind the MembersInjector interface.
  public static MembersInjector<ServiceNowNewRequestFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider) {
    return new ServiceNowNewRequestFragment_MembersInjector(viewModelFactoryProvider, helpVideoViewModelProvider, exceptionHandlerProvider, serviceDeskAmplitudeManagerProvider);
  }

  @Override
  public void injectMembers(ServiceNowNewRequestFragment instance) {
    // The parent class's two fields come first and this fragment's own two come after. No field is
    // skipped when a provider returns null, so a null value is written as it is.
    DynamicMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DynamicMenuFragment_MembersInjector.injectHelpVideoViewModel(instance, helpVideoViewModelProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectServiceDeskAmplitudeManager(instance, serviceDeskAmplitudeManagerProvider.get());
  }

  // Writes straight into ServiceNowNewRequestFragment.exceptionHandler, which therefore needs
  // package or wider access. The annotation records which field the helper fills.
  @InjectedFieldSignature("com.soldavex.servicenow.view.ServiceNowNewRequestFragment.exceptionHandler")
  public static void injectExceptionHandler(ServiceNowNewRequestFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  // Same direct assignment as injectExceptionHandler, for the serviceDeskAmplitudeManager field; a
  // second call replaces the earlier manager.
  @InjectedFieldSignature("com.soldavex.servicenow.view.ServiceNowNewRequestFragment.serviceDeskAmplitudeManager")
  public static void injectServiceDeskAmplitudeManager(ServiceNowNewRequestFragment instance,
      ServiceDeskAmplitudeManager serviceDeskAmplitudeManager) {
    instance.serviceDeskAmplitudeManager = serviceDeskAmplitudeManager;
  }
}
