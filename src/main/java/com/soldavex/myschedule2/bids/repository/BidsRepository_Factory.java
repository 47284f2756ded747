/*
 * Supplies BidsRepository instances to Dagger from two coroutine dispatchers, a Logile repository,
 * a Logile web service and a Salesforce service. create stores the five providers. get resolves
 * them left to right and passes them to newInstance, which calls the constructor, so each get
 * yields a new repository.
 */
package com.soldavex.myschedule2.bids.repository;

import com.soldavex.myschedule2.logile.LogileWebService;
import com.soldavex.myschedule2.logile.repository.LogileRepository;
import com.soldavex.myschedule2.network.MyScheduleSalesforceService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BidsRepository_Factory implements Factory<BidsRepository> {
  /**
   * The two dispatcher providers share the type CoroutineDispatcher, so only their position tells
   * them apart.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<LogileRepository> logileRepositoryProvider;

  private final Provider<LogileWebService> logileProvider;

  private final Provider<MyScheduleSalesforceService> salesforceServiceProvider;

  private BidsRepository_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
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
  public BidsRepository get() {
    // A provider that throws stops resolution before later providers are asked.
    return newInstance(ioDispatcherProvider.get(), defaultDispatcherProvider.get(), logileRepositoryProvider.get(), logileProvider.get(), salesforceServiceProvider.get());
  }

  /**
   * Swapping the first two arguments still compiles but hands the IO dispatcher to the default
   * slot and the reverse.
   */
  public static BidsRepository_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<LogileRepository> logileRepositoryProvider,
      Provider<LogileWebService> logileProvider,
      Provider<MyScheduleSalesforceService> salesforceServiceProvider) {
    return new BidsRepository_Factory(ioDispatcherProvider, defaultDispatcherProvider, logileRepositoryProvider, logileProvider, salesforceServiceProvider);
  }

  /**
   * Parameter order mirrors the BidsRepository constructor; here too, only position distinguishes
   * the dispatcher pair.
   */
  public static BidsRepository newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher, LogileRepository logileRepository,
      LogileWebService logile, MyScheduleSalesforceService salesforceService) {
    return new BidsRepository(ioDispatcher, defaultDispatcher, logileRepository, logile, salesforceService);
  }
}
