/*
 * Builds TimeOffRepository for Dagger from two coroutine dispatchers and two service objects.
 * create() stores four providers, and each get() reads each provider once and hands the values to
 * newInstance(), which constructs a new repository.
 */
package com.soldavex.core.features.mytimeoff.repository;

import com.soldavex.core.network.CoreSalesforceWebService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimeOffRepository_Factory implements Factory<TimeOffRepository> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Has the same type as ioDispatcherProvider, so the two can be swapped without any compile
   * error; keep each paired with its matching constructor parameter.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<TimeOffSalesforceService> salesforceServiceProvider;

  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  private TimeOffRepository_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<TimeOffSalesforceService> salesforceServiceProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.salesforceServiceProvider = salesforceServiceProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
  }

  @Override
  public TimeOffRepository get() {
    // Argument order here decides which dispatcher becomes ioDispatcher and which becomes
    // defaultDispatcher; the first provider always feeds the first parameter.
    return newInstance(ioDispatcherProvider.get(), defaultDispatcherProvider.get(), salesforceServiceProvider.get(), coreSalesforceWebServiceProvider.get());
  }

  public static TimeOffRepository_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<TimeOffSalesforceService> salesforceServiceProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    return new TimeOffRepository_Factory(ioDispatcherProvider, defaultDispatcherProvider, salesforceServiceProvider, coreSalesforceWebServiceProvider);
  }

  /**
   * Takes already-resolved dependencies and performs no checks before calling the constructor.
   */
  public static TimeOffRepository newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher, TimeOffSalesforceService salesforceService,
      CoreSalesforceWebService coreSalesforceWebService) {
    return new TimeOffRepository(ioDispatcher, defaultDispatcher, salesforceService, coreSalesforceWebService);
  }
}
