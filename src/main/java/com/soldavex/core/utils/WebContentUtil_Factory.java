/*
 * Creates WebContentUtil objects for Dagger, each built with a CoreSalesforceWebService taken from
 * a provider. create stores the provider, and get() resolves it and passes it to newInstance,
 * which calls the constructor. newInstance also serves callers that already hold a service.
 */
package com.soldavex.core.utils;

import com.soldavex.core.network.CoreSalesforceWebService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebContentUtil_Factory implements Factory<WebContentUtil> {
  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  private WebContentUtil_Factory(
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
  }

  @Override
  public WebContentUtil get() {
    // The web service is requested from the provider on every get(), so one factory can produce
    // instances that share a service or not, as the provider decides.
    return newInstance(coreSalesforceWebServiceProvider.get());
  }

  public static WebContentUtil_Factory create(
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    return new WebContentUtil_Factory(coreSalesforceWebServiceProvider);
  }

  public static WebContentUtil newInstance(CoreSalesforceWebService coreSalesforceWebService) {
    return new WebContentUtil(coreSalesforceWebService);
  }
}
