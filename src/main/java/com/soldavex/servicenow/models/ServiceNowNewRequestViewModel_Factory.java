/*
 * Builds ServiceNowNewRequestViewModel instances for Dagger from three providers stored by create:
 * the user profile repository, the ServiceNow repository and a coroutine dispatcher. Each get call
 * asks every provider for a value and passes the values in that order to newInstance, which calls
 * the constructor. Code outside Dagger can call newInstance directly.
 */
package com.soldavex.servicenow.models;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.servicenow.repository.ServiceNowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ServiceNowNewRequestViewModel_Factory implements Factory<ServiceNowNewRequestViewModel> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ServiceNowRepository> serviceNowRepositoryProvider;

  /**
   * Supplies the CoroutineDispatcher passed as the third constructor argument of the view model.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private ServiceNowNewRequestViewModel_Factory(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ServiceNowRepository> serviceNowRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.serviceNowRepositoryProvider = serviceNowRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ServiceNowNewRequestViewModel get() {
    // The argument order must match the constructor: profile repository, then ServiceNow
    // repository, then dispatcher. Swapping the two repositories fails to compile because their
    // types differ.
    return newInstance(userProfileRepositoryProvider.get(), serviceNowRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static ServiceNowNewRequestViewModel_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ServiceNowRepository> serviceNowRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ServiceNowNewRequestViewModel_Factory(userProfileRepositoryProvider, serviceNowRepositoryProvider, defaultDispatcherProvider);
  }

  public static ServiceNowNewRequestViewModel newInstance(UserProfileRepository userProfileRepository,
      ServiceNowRepository serviceNowRepository, CoroutineDispatcher defaultDispatcher) {
    return new ServiceNowNewRequestViewModel(userProfileRepository, serviceNowRepository, defaultDispatcher);
  }
}
