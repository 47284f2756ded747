/*
 * Builds MyTimeOffRepository for Dagger from a provider of MyTimeOffSalesforceService. create()
 * keeps the provider, and each get() call asks it for a service and passes it to newInstance,
 * which constructs a new repository. No instance is cached here, so any sharing must come from the
 * binding that uses this factory.
 */
package com.soldavex.myschedule2.requests.timeoff.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyTimeOffRepository_Factory implements Factory<MyTimeOffRepository> {
  private final Provider<MyTimeOffSalesforceService> myTimeOffSalesforceServiceProvider;

  private MyTimeOffRepository_Factory(
      Provider<MyTimeOffSalesforceService> myTimeOffSalesforceServiceProvider) {
    this.myTimeOffSalesforceServiceProvider = myTimeOffSalesforceServiceProvider;
  }

  @Override
  public MyTimeOffRepository get() {
    return newInstance(myTimeOffSalesforceServiceProvider.get());
  }

  public static MyTimeOffRepository_Factory create(
      Provider<MyTimeOffSalesforceService> myTimeOffSalesforceServiceProvider) {
    return new MyTimeOffRepository_Factory(myTimeOffSalesforceServiceProvider);
  }

  public static MyTimeOffRepository newInstance(
      MyTimeOffSalesforceService myTimeOffSalesforceService) {
    return new MyTimeOffRepository(myTimeOffSalesforceService);
  }
}
