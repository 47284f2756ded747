/*
 * Builds ServiceNowStoreRequestsViewModel instances for Dagger. create stores two providers, and
 * each get call asks both providers for a value and passes the results to newInstance, which calls
 * the view model constructor. Code outside Dagger can call newInstance directly with repositories
 * it already has.
 */
package com.soldavex.servicenow.models;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.servicenow.repository.ServiceNowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceNowStoreRequestsViewModel_Factory implements Factory<ServiceNowStoreRequestsViewModel> {
  private final Provider<ServiceNowRepository> helpDeskRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private ServiceNowStoreRequestsViewModel_Factory(
      Provider<ServiceNowRepository> helpDeskRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.helpDeskRepositoryProvider = helpDeskRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public ServiceNowStoreRequestsViewModel get() {
    // The providers are read on every get and not when the factory is built. Each call therefore
    // yields a new view model built from whatever the providers return at that moment.
    return newInstance(helpDeskRepositoryProvider.get(), userProfileRepositoryProvider.get());
  }

  public static ServiceNowStoreRequestsViewModel_Factory create(
      Provider<ServiceNowRepository> helpDeskRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new ServiceNowStoreRequestsViewModel_Factory(helpDeskRepositoryProvider, userProfileRepositoryProvider);
  }

  public static ServiceNowStoreRequestsViewModel newInstance(
      ServiceNowRepository helpDeskRepository, UserProfileRepository userProfileRepository) {
    return new ServiceNowStoreRequestsViewModel(helpDeskRepository, userProfileRepository);
  }
}
