/*
 * Builds ServiceNowOptionsPickerViewModel instances for Dagger from a single repository provider
 * stored by create. get hands the repository to newInstance, which calls the constructor.
 */
package com.soldavex.servicenow.models;

import com.soldavex.servicenow.repository.ServiceNowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceNowOptionsPickerViewModel_Factory implements Factory<ServiceNowOptionsPickerViewModel> {
  private final Provider<ServiceNowRepository> repositoryProvider;

  private ServiceNowOptionsPickerViewModel_Factory(Provider<ServiceNowRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServiceNowOptionsPickerViewModel get() {
    // The provider is read on every call, so each view model receives whatever the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static ServiceNowOptionsPickerViewModel_Factory create(
      Provider<ServiceNowRepository> repositoryProvider) {
    return new ServiceNowOptionsPickerViewModel_Factory(repositoryProvider);
  }

  public static ServiceNowOptionsPickerViewModel newInstance(ServiceNowRepository repository) {
    return new ServiceNowOptionsPickerViewModel(repository);
  }
}
