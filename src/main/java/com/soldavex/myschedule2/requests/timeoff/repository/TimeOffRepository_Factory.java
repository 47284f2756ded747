/*
 * Builds TimeOffRepository for Dagger from two providers, a LogileRepository and a
 * LogileWebService. create() stores them, and get() resolves both and forwards them to
 * newInstance, which constructs the repository directly.
 */
package com.soldavex.myschedule2.requests.timeoff.repository;

import com.soldavex.myschedule2.logile.LogileWebService;
import com.soldavex.myschedule2.logile.repository.LogileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimeOffRepository_Factory implements Factory<TimeOffRepository> {
  private final Provider<LogileRepository> logileRepositoryProvider;

  private final Provider<LogileWebService> logileProvider;

  private TimeOffRepository_Factory(Provider<LogileRepository> logileRepositoryProvider,
      Provider<LogileWebService> logileProvider) {
    this.logileRepositoryProvider = logileRepositoryProvider;
    this.logileProvider = logileProvider;
  }

  @Override
  public TimeOffRepository get() {
    // Both providers are read on every call, the repository one first, and each call yields a new
    // TimeOffRepository.
    return newInstance(logileRepositoryProvider.get(), logileProvider.get());
  }

  public static TimeOffRepository_Factory create(
      Provider<LogileRepository> logileRepositoryProvider,
      Provider<LogileWebService> logileProvider) {
    return new TimeOffRepository_Factory(logileRepositoryProvider, logileProvider);
  }

  /**
   * The argument order matches TimeOffRepository's constructor: repository first, then web
   * service.
   */
  public static TimeOffRepository newInstance(LogileRepository logileRepository,
      LogileWebService logile) {
    return new TimeOffRepository(logileRepository, logile);
  }
}
