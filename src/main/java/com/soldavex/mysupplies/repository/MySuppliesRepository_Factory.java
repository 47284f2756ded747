/*
 * Constructs MySuppliesRepository from three dependencies: a DAO, a MySuppliesSalesforceService
 * and a CoreSalesforceWebService. create stores one provider for each without calling any of them.
 * get resolves all three and forwards them to newInstance, which calls the constructor with the
 * arguments in that same order.
 */
package com.soldavex.mysupplies.repository;

import com.soldavex.core.network.CoreSalesforceWebService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MySuppliesRepository_Factory implements Factory<MySuppliesRepository> {
  private final Provider<MySuppliesDao> mySuppliesDaoProvider;

  private final Provider<MySuppliesSalesforceService> mySuppliesSalesforceWebServiceProvider;

  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  private MySuppliesRepository_Factory(Provider<MySuppliesDao> mySuppliesDaoProvider,
      Provider<MySuppliesSalesforceService> mySuppliesSalesforceWebServiceProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    this.mySuppliesDaoProvider = mySuppliesDaoProvider;
    this.mySuppliesSalesforceWebServiceProvider = mySuppliesSalesforceWebServiceProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
  }

  @Override
  public MySuppliesRepository get() {
    // Java evaluates these arguments left to right, in constructor parameter order. If one
    // provider throws, the later ones are not called and no repository is built.
    return newInstance(mySuppliesDaoProvider.get(), mySuppliesSalesforceWebServiceProvider.get(), coreSalesforceWebServiceProvider.get());
  }

  public static MySuppliesRepository_Factory create(
      Provider<MySuppliesDao> mySuppliesDaoProvider,
      Provider<MySuppliesSalesforceService> mySuppliesSalesforceWebServiceProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    return new MySuppliesRepository_Factory(mySuppliesDaoProvider, mySuppliesSalesforceWebServiceProvider, coreSalesforceWebServiceProvider);
  }

  public static MySuppliesRepository newInstance(MySuppliesDao mySuppliesDao,
      MySuppliesSalesforceService mySuppliesSalesforceWebService,
      CoreSalesforceWebService coreSalesforceWebService) {
    return new MySuppliesRepository(mySuppliesDao, mySuppliesSalesforceWebService, coreSalesforceWebService);
  }
}
