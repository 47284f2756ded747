/*
 * Fills the injected fields of a ServiceNowStoreRequestsFragment from four Providers stored by
 * create. injectMembers first passes the ViewModelProvider.Factory and HelpVideoViewModel to
 * DynamicMenuFragment_MembersInjector, which sets the fields declared for DynamicMenuFragment. It
 * then writes the ServiceDeskAmplitudeManager, and last the ExceptionHandler, through its own
 * static helpers. Here the analytics manager is set before the exception handler, the reverse of
 * the sibling fragment injectors; the constructor and create take their providers in that same
 * order.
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
public final class ServiceNowStoreRequestsFragment_MembersInjector implements MembersInjector<ServiceNowStoreRequestsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  private final Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider;

  // Stored last, after the ServiceDeskAmplitudeManager provider, which matches the argument order
  // of the constructor and of create.
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private ServiceNowStoreRequestsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpVideoViewModelProvider = helpVideoViewModelProvider;
    this.serviceDeskAmplitudeManagerProvider = serviceDeskAmplitudeManagerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  // Argument order differs from the other fragment injectors: the ServiceDeskAmplitudeManager
  // provider comes third and the ExceptionHandler provider fourth. Swapping them at a call site
  // would not compile, because the two provider types differ.
  public static MembersInjector<ServiceNowStoreRequestsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new ServiceNowStoreRequestsFragment_MembersInjector(viewModelFactoryProvider, helpVideoViewModelProvider, serviceDeskAmplitudeManagerProvider, exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(ServiceNowStoreRequestsFragment instance) {
    // The two DynamicMenuFragment fields are filled first. Each provider is called on every
    // injection, so injecting the same fragment again overwrites all four fields.
    DynamicMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DynamicMenuFragment_MembersInjector.injectHelpVideoViewModel(instance, helpVideoViewModelProvider.get());
    // The analytics manager is written before the exception handler. If the ExceptionHandler
    // provider throws, the manager is already set while exceptionHandler keeps its earlier value.
    injectServiceDeskAmplitudeManager(instance, serviceDeskAmplitudeManagerProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  // Assigns ServiceNowStoreRequestsFragment.serviceDeskAmplitudeManager directly, so that field
  // must not be private. The annotation names the field this helper fills.
  @InjectedFieldSignature("com.soldavex.servicenow.view.ServiceNowStoreRequestsFragment.serviceDeskAmplitudeManager")
  public static void injectServiceDeskAmplitudeManager(ServiceNowStoreRequestsFragment instance,
      ServiceDeskAmplitudeManager serviceDeskAmplitudeManager) {
    instance.serviceDeskAmplitudeManager = serviceDeskAmplitudeManager;
  }

  // Same direct write for the exceptionHandler field; a repeated call replaces the handler set
  // before.
  @InjectedFieldSignature("com.soldavex.servicenow.view.ServiceNowStoreRequestsFragment.exceptionHandler")
  public static void injectExceptionHandler(ServiceNowStoreRequestsFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
