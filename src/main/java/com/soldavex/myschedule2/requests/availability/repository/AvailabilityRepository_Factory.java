/*
 * Builds AvailabilityRepository instances for Dagger. The factory keeps two providers. On each get
 * it pulls a LogileRepository and a LogileWebService from them and hands both to the constructor
 * through newInstance. create only wraps the providers, while newInstance can be called directly
 * with objects already in hand.
 */
package com.soldavex.myschedule2.requests.availability.repository;

import com.soldavex.myschedule2.logile.LogileWebService;
import com.soldavex.myschedule2.logile.repository.LogileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AvailabilityRepository_Factory implements Factory<AvailabilityRepository> {
  private final Provider<LogileRepository> logileRepositoryProvider;

  private final Provider<LogileWebService> logileProvider;

  private AvailabilityRepository_Factory(Provider<LogileRepository> logileRepositoryProvider,
      Provider<LogileWebService> logileProvider) {
    this.logileRepositoryProvider = logileRepositoryProvider;
    this.logileProvider = logileProvider;
  }

  @Override
  public AvailabilityRepository get() {
    // Both providers are asked again on every call, so whether the repository's dependencies are
    // shared depends on how the providers are scoped, not on this factory.
    return newInstance(logileRepositoryProvider.get(), logileProvider.get());
  }

  public static AvailabilityRepository_Factory create(
      Provider<LogileRepository> logileRepositoryProvider,
      Provider<LogileWebService> logileProvider) {
    return new AvailabilityRepository_Factory(logileRepositoryProvider, logileProvider);
  }

  public static AvailabilityRepository newInstance(LogileRepository logileRepository,
      LogileWebService logile) {
    return new AvailabilityRepository(logileRepository, logile);
  }
}
