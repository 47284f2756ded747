/*
 * Supplies ServiceNowRepository instances from four Providers, one per constructor argument: the
 * SalesforceApiProxyUseCase, the SalesforceServiceNowService, a CoroutineDispatcher and the
 * CoreSalesforceWebService. create stores the providers. get asks each provider for a value, in
 * the constructor's argument order, and passes the values to newInstance, which calls the
 * constructor. The factory keeps no repository, so every get builds a new one.
 */
package com.soldavex.servicenow.repository;

import com.soldavex.core.network.CoreSalesforceWebService;
import com.soldavex.core.usecases.SalesforceApiProxyUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceNowRepository_Factory implements Factory<ServiceNowRepository> {
  private final Provider<SalesforceApiProxyUseCase> salesforceApiProxyProvider;

  private final Provider<SalesforceServiceNowService> salesforceServiceNowServiceProvider;

  // Supplies the dispatcher passed to the repository as its ioDispatcher argument; this factory
  // never looks at the dispatcher itself.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  private ServiceNowRepository_Factory(Provider<SalesforceApiProxyUseCase> salesforceApiProxyProvider,
      Provider<SalesforceServiceNowService> salesforceServiceNowServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    this.salesforceApiProxyProvider = salesforceApiProxyProvider;
    this.salesforceServiceNowServiceProvider = salesforceServiceNowServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
  }

  @Override
  public ServiceNowRepository get() {
    // Java evaluates the four provider calls left to right, in the order of the constructor's
    // arguments. If any provider throws, the repository is not built and the exception reaches the
    // caller of get.
    return newInstance(salesforceApiProxyProvider.get(), salesforceServiceNowServiceProvider.get(), ioDispatcherProvider.get(), coreSalesforceWebServiceProvider.get());
  }

  // The argument order here must match the constructor's order, because the providers are stored
  // and later read field by field.
  public static ServiceNowRepository_Factory create(
      Provider<SalesforceApiProxyUseCase> salesforceApiProxyProvider,
      Provider<SalesforceServiceNowService> salesforceServiceNowServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    return new ServiceNowRepository_Factory(salesforceApiProxyProvider, salesforceServiceNowServiceProvider, ioDispatcherProvider, coreSalesforceWebServiceProvider);
  }

  // Lets code that already holds all four values build a repository without providers. The
  // arguments pass straight through to the constructor in the same order.
  public static ServiceNowRepository newInstance(
      SalesforceApiProxyUseCase salesforceApiProxy,
      SalesforceServiceNowService salesforceServiceNowService, CoroutineDispatcher ioDispatcher,
      CoreSalesforceWebService coreSalesforceWebService) {
    return new ServiceNowRepository(salesforceApiProxy, salesforceServiceNowService, ioDispatcher, coreSalesforceWebService);
  }
}
