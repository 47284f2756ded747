/*
 * Builds AlternateLocationViewModel instances for dependency injection: create stores a provider
 * of UserProfileRepository, and each get call asks that provider for a repository and passes it to
 * newInstance, so every get yields a new view model. newInstance can also be called directly with
 * a repository already in hand.
 */
package com.soldavex.alternatelocation.models;

import com.soldavex.core.features.home.repository.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlternateLocationViewModel_Factory implements Factory<AlternateLocationViewModel> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private AlternateLocationViewModel_Factory(
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public AlternateLocationViewModel get() {
    return newInstance(userProfileRepositoryProvider.get());
  }

  public static AlternateLocationViewModel_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new AlternateLocationViewModel_Factory(userProfileRepositoryProvider);
  }

  public static AlternateLocationViewModel newInstance(UserProfileRepository userProfileRepository) {
    return new AlternateLocationViewModel(userProfileRepository);
  }
}
