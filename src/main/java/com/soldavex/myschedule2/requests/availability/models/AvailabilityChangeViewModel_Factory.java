/*
 * Builds AvailabilityChangeViewModel objects for dependency injection. The factory holds three
 * providers, and each get() takes one value from each provider and hands them to newInstance,
 * which calls the view model's constructor. Because the constructor is private, create() is the
 * only way to build a factory. Callers that already hold the repositories and the loading util can
 * call the static newInstance directly and skip the providers.
 */
package com.soldavex.myschedule2.requests.availability.models;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule2.requests.availability.repository.AvailabilityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AvailabilityChangeViewModel_Factory implements Factory<AvailabilityChangeViewModel> {
  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private AvailabilityChangeViewModel_Factory(
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
  }

  @Override
  public AvailabilityChangeViewModel get() {
    // Every call asks each provider again, so whether the view models share a repository or
    // loading util depends on how those providers are scoped. The arguments follow the
    // constructor's order.
    return newInstance(availabilityRepositoryProvider.get(), userProfileRepositoryProvider.get(), loadingUtilProvider.get());
  }

  public static AvailabilityChangeViewModel_Factory create(
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    return new AvailabilityChangeViewModel_Factory(availabilityRepositoryProvider, userProfileRepositoryProvider, loadingUtilProvider);
  }

  public static AvailabilityChangeViewModel newInstance(AvailabilityRepository availabilityRepository,
      UserProfileRepository userProfileRepository, ViewModelLoadingUtil loadingUtil) {
    return new AvailabilityChangeViewModel(availabilityRepository, userProfileRepository, loadingUtil);
  }
}
