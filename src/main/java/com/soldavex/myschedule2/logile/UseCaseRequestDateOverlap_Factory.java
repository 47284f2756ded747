/*
 * Makes UseCaseRequestDateOverlap objects for Dagger from a LogileRepository provider: create
 * wraps the provider, and get resolves a repository and passes it to newInstance, which runs the
 * constructor.
 */
package com.soldavex.myschedule2.logile;

import com.soldavex.myschedule2.logile.repository.LogileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UseCaseRequestDateOverlap_Factory implements Factory<UseCaseRequestDateOverlap> {
  private final Provider<LogileRepository> logileRepositoryProvider;

  private UseCaseRequestDateOverlap_Factory(Provider<LogileRepository> logileRepositoryProvider) {
    this.logileRepositoryProvider = logileRepositoryProvider;
  }

  @Override
  public UseCaseRequestDateOverlap get() {
    // Each get call constructs a new use case around whatever repository the provider returns, so
    // any sharing of the repository comes from the provider's own scope.
    return newInstance(logileRepositoryProvider.get());
  }

  public static UseCaseRequestDateOverlap_Factory create(Provider<LogileRepository> logileRepositoryProvider) {
    return new UseCaseRequestDateOverlap_Factory(logileRepositoryProvider);
  }

  public static UseCaseRequestDateOverlap newInstance(LogileRepository logileRepository) {
    return new UseCaseRequestDateOverlap(logileRepository);
  }
}
