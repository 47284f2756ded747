/*
 * Fills the single injected field of a ServiceNowRequestDetailsFragment, its
 * ServiceDeskAmplitudeManager. create wraps a Provider, and each injectMembers call asks it for a
 * value and writes it through injectServiceDeskAmplitudeManager. Unlike the other fragment
 * injectors in this package, it sets no view-model factory, help-video view model or exception
 * handler.
 */
package com.soldavex.servicenow.view;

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
public final class ServiceNowRequestDetailsFragment_MembersInjector implements MembersInjector<ServiceNowRequestDetailsFragment> {
  private final Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider;

  private ServiceNowRequestDetailsFragment_MembersInjector(
      Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider) {
    this.serviceDeskAmplitudeManagerProvider = serviceDeskAmplitudeManagerProvider;
  }

  public static MembersInjector<ServiceNowRequestDetailsFragment> create(
      Provider<ServiceDeskAmplitudeManager> serviceDeskAmplitudeManagerProvider) {
    return new ServiceNowRequestDetailsFragment_MembersInjector(serviceDeskAmplitudeManagerProvider);
  }

  @Override
  public void injectMembers(ServiceNowRequestDetailsFragment instance) {
    injectServiceDeskAmplitudeManager(instance, serviceDeskAmplitudeManagerProvider.get());
  }

  // Assigns the field directly, so the field needs package or wider access. Calling this again
  // replaces the manager set earlier.
  @InjectedFieldSignature("com.soldavex.servicenow.view.ServiceNowRequestDetailsFragment.serviceDeskAmplitudeManager")
  public static void injectServiceDeskAmplitudeManager(
      ServiceNowRequestDetailsFragment instance,
      ServiceDeskAmplitudeManager serviceDeskAmplitudeManager) {
    instance.serviceDeskAmplitudeManager = serviceDeskAmplitudeManager;
  }
}
