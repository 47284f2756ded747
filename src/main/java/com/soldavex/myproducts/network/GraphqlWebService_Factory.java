/*
 * Builds GraphqlWebService objects for dependency injection from a UserProfileRepository. create
 * wraps a repository provider in a new factory, and each later get asks that provider for a
 * repository and passes it to newInstance, which calls the service constructor.
 */
package com.soldavex.myproducts.network;

import com.soldavex.core.features.home.repository.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GraphqlWebService_Factory implements Factory<GraphqlWebService> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private GraphqlWebService_Factory(
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public GraphqlWebService get() {
    // The provider is asked again on each call, so whether services share one repository depends
    // on that provider's scoping.
    return newInstance(userProfileRepositoryProvider.get());
  }

  public static GraphqlWebService_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new GraphqlWebService_Factory(userProfileRepositoryProvider);
  }

  public static GraphqlWebService newInstance(UserProfileRepository userProfileRepository) {
    return new GraphqlWebService(userProfileRepository);
  }
}
