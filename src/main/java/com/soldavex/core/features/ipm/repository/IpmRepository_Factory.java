/*
 * Creates IpmRepository objects for Dagger from three providers: an IO dispatcher, a
 * PointOfSaleWebService and an IpmSalesforceService. The create method only stores the providers.
 * Each get call resolves them in order and passes the results to newInstance, which calls the
 * constructor.
 */
package com.soldavex.core.features.ipm.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IpmRepository_Factory implements Factory<IpmRepository> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PointOfSaleWebService> pointOfSaleWebServiceProvider;

  private final Provider<IpmSalesforceService> ipmSalesforceServiceProvider;

  private IpmRepository_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PointOfSaleWebService> pointOfSaleWebServiceProvider,
      Provider<IpmSalesforceService> ipmSalesforceServiceProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.pointOfSaleWebServiceProvider = pointOfSaleWebServiceProvider;
    this.ipmSalesforceServiceProvider = ipmSalesforceServiceProvider;
  }

  @Override
  public IpmRepository get() {
    // Each call resolves all three providers and builds a new repository. The factory keeps no
    // cached repository of its own.
    return newInstance(ioDispatcherProvider.get(), pointOfSaleWebServiceProvider.get(), ipmSalesforceServiceProvider.get());
  }

  public static IpmRepository_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PointOfSaleWebService> pointOfSaleWebServiceProvider,
      Provider<IpmSalesforceService> ipmSalesforceServiceProvider) {
    return new IpmRepository_Factory(ioDispatcherProvider, pointOfSaleWebServiceProvider, ipmSalesforceServiceProvider);
  }

  /**
   * Bypasses the providers. Argument order matches the constructor: the dispatcher comes first,
   * then the point-of-sale service, then the IpmSalesforceService.
   */
  public static IpmRepository newInstance(CoroutineDispatcher ioDispatcher,
      PointOfSaleWebService pointOfSaleWebService, IpmSalesforceService ipmSalesforceService) {
    return new IpmRepository(ioDispatcher, pointOfSaleWebService, ipmSalesforceService);
  }
}
