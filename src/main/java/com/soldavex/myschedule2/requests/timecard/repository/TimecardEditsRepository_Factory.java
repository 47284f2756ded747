/*
 * Builds TimecardEditsRepository instances from four providers: two coroutine dispatchers, a
 * LogileRepository and a LogileWebService. create stores the providers once. Each get call then
 * pulls a value from every provider and passes them to newInstance, which calls the repository
 * constructor with them in the same order.
 */
package com.soldavex.myschedule2.requests.timecard.repository;

import com.soldavex.myschedule2.logile.LogileWebService;
import com.soldavex.myschedule2.logile.repository.LogileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimecardEditsRepository_Factory implements Factory<TimecardEditsRepository> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<LogileRepository> logileRepositoryProvider;

  private final Provider<LogileWebService> logileProvider;

  private TimecardEditsRepository_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<LogileRepository> logileRepositoryProvider,
      Provider<LogileWebService> logileProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.logileRepositoryProvider = logileRepositoryProvider;
    this.logileProvider = logileProvider;
  }

  @Override
  public TimecardEditsRepository get() {
    // Builds a new repository on every call, using whatever each provider returns at that moment.
    // Whether the dispatchers and services are shared between repositories depends on those
    // providers, not on this factory.
    return newInstance(ioDispatcherProvider.get(), defaultDispatcherProvider.get(), logileRepositoryProvider.get(), logileProvider.get());
  }

  public static TimecardEditsRepository_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<LogileRepository> logileRepositoryProvider,
      Provider<LogileWebService> logileProvider) {
    return new TimecardEditsRepository_Factory(ioDispatcherProvider, defaultDispatcherProvider, logileRepositoryProvider, logileProvider);
  }

  /**
   * Argument order matters here. Both dispatchers have the same type, so swapping ioDispatcher and
   * defaultDispatcher would still compile but would give each one to the wrong constructor
   * parameter.
   */
  public static TimecardEditsRepository newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher, LogileRepository logileRepository,
      LogileWebService logile) {
    return new TimecardEditsRepository(ioDispatcher, defaultDispatcher, logileRepository, logile);
  }
}
