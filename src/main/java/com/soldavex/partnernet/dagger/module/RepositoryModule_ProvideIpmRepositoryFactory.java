/*
 * Builds an IpmRepository from two coroutine dispatchers and two web services, all taken from
 * providers held by the factory. get pulls a current value from each of the four providers and
 * forwards them to the static method, which calls RepositoryModule and checks the result for null.
 * The two dispatchers share one type, so their position in each parameter list is what keeps them
 * apart.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.core.features.ipm.repository.IpmRepository;
import com.soldavex.core.features.ipm.repository.IpmSalesforceService;
import com.soldavex.core.features.ipm.repository.PointOfSaleWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryModule_ProvideIpmRepositoryFactory implements Factory<IpmRepository> {
  private final RepositoryModule module;

  /**
   * This provider and the next one have the same type, CoroutineDispatcher, so only the field they
   * are assigned to distinguishes the IO dispatcher from the default one.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<PointOfSaleWebService> pointOfSaleWebServiceProvider;

  private final Provider<IpmSalesforceService> ipmSalesforceServiceProvider;

  private RepositoryModule_ProvideIpmRepositoryFactory(RepositoryModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<PointOfSaleWebService> pointOfSaleWebServiceProvider,
      Provider<IpmSalesforceService> ipmSalesforceServiceProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.pointOfSaleWebServiceProvider = pointOfSaleWebServiceProvider;
    this.ipmSalesforceServiceProvider = ipmSalesforceServiceProvider;
  }

  @Override
  public IpmRepository get() {
    // The order must stay IO dispatcher, then default dispatcher, then the point-of-sale service
    // and the IPM service. Swapping the first two still compiles but would hand each dispatcher to
    // the wrong role.
    return provideIpmRepository(module, ioDispatcherProvider.get(), defaultDispatcherProvider.get(), pointOfSaleWebServiceProvider.get(), ipmSalesforceServiceProvider.get());
  }

  /**
   * Callers must pass the dispatcher providers in this order, because nothing type-checks which
   * dispatcher goes to which parameter.
   */
  public static RepositoryModule_ProvideIpmRepositoryFactory create(RepositoryModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<PointOfSaleWebService> pointOfSaleWebServiceProvider,
      Provider<IpmSalesforceService> ipmSalesforceServiceProvider) {
    return new RepositoryModule_ProvideIpmRepositoryFactory(module, ioDispatcherProvider, defaultDispatcherProvider, pointOfSaleWebServiceProvider, ipmSalesforceServiceProvider);
  }

  public static IpmRepository provideIpmRepository(RepositoryModule instance,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher,
      PointOfSaleWebService pointOfSaleWebService, IpmSalesforceService ipmSalesforceService) {
    // A null IpmRepository from the module method causes a NullPointerException here instead of
    // reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideIpmRepository(ioDispatcher, defaultDispatcher, pointOfSaleWebService, ipmSalesforceService));
  }
}
