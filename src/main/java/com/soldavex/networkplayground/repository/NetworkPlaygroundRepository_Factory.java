/*
 * Builds NetworkPlaygroundRepository instances for Dagger from a provider of
 * PlayGroundSalesforceService. The create method stores the provider without calling it. The get
 * method resolves the service only at that moment and hands it to newInstance. The newInstance
 * method is the one place that runs the constructor, so a caller already holding a service can
 * skip the provider.
 */
package com.soldavex.networkplayground.repository;

import com.soldavex.networkplayground.repository.salesforce.PlayGroundSalesforceService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkPlaygroundRepository_Factory implements Factory<NetworkPlaygroundRepository> {
  private final Provider<PlayGroundSalesforceService> salesforceServiceProvider;

  private NetworkPlaygroundRepository_Factory(
      Provider<PlayGroundSalesforceService> salesforceServiceProvider) {
    this.salesforceServiceProvider = salesforceServiceProvider;
  }

  @Override
  public NetworkPlaygroundRepository get() {
    return newInstance(salesforceServiceProvider.get());
  }

  public static NetworkPlaygroundRepository_Factory create(
      Provider<PlayGroundSalesforceService> salesforceServiceProvider) {
    return new NetworkPlaygroundRepository_Factory(salesforceServiceProvider);
  }

  public static NetworkPlaygroundRepository newInstance(
      PlayGroundSalesforceService salesforceService) {
    return new NetworkPlaygroundRepository(salesforceService);
  }
}
