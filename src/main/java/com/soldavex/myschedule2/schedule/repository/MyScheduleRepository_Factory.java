/*
 * Builds MyScheduleRepository instances for Dagger, keeping a provider for each of five
 * constructor dependencies: two coroutine dispatchers, the Logile repository, the Logile web
 * service and the Salesforce service. create stores the providers. get pulls one value from each
 * in constructor order and passes them to newInstance. newInstance calls the repository
 * constructor directly for callers that already hold the dependencies.
 */
package com.soldavex.myschedule2.schedule.repository;

import com.soldavex.myschedule2.logile.LogileWebService;
import com.soldavex.myschedule2.logile.repository.LogileRepository;
import com.soldavex.myschedule2.network.MyScheduleSalesforceService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MyScheduleRepository_Factory implements Factory<MyScheduleRepository> {
  /**
   * Both dispatcher providers have the type CoroutineDispatcher, so the type alone does not tell
   * them apart. Swapping the two here or in get would still compile but would hand the repository
   * the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<LogileRepository> logileRepositoryProvider;

  private final Provider<LogileWebService> logileProvider;

  private final Provider<MyScheduleSalesforceService> salesforceServiceProvider;

  private MyScheduleRepository_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<LogileRepository> logileRepositoryProvider,
      Provider<LogileWebService> logileProvider,
      Provider<MyScheduleSalesforceService> salesforceServiceProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.logileRepositoryProvider = logileRepositoryProvider;
    this.logileProvider = logileProvider;
    this.salesforceServiceProvider = salesforceServiceProvider;
  }

  @Override
  public MyScheduleRepository get() {
    // Arguments are passed positionally, so this order must match newInstance and the constructor;
    // the two dispatchers in the first two slots are the easiest to mix up.
    return newInstance(ioDispatcherProvider.get(), defaultDispatcherProvider.get(), logileRepositoryProvider.get(), logileProvider.get(), salesforceServiceProvider.get());
  }

  public static MyScheduleRepository_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<LogileRepository> logileRepositoryProvider,
      Provider<LogileWebService> logileProvider,
      Provider<MyScheduleSalesforceService> salesforceServiceProvider) {
    return new MyScheduleRepository_Factory(ioDispatcherProvider, defaultDispatcherProvider, logileRepositoryProvider, logileProvider, salesforceServiceProvider);
  }

  /**
   * Direct construction path that bypasses the providers; parameter order follows the repository
   * constructor.
   */
  public static MyScheduleRepository newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher, LogileRepository logileRepository,
      LogileWebService logile, MyScheduleSalesforceService salesforceService) {
    return new MyScheduleRepository(ioDispatcher, defaultDispatcher, logileRepository, logile, salesforceService);
  }
}
