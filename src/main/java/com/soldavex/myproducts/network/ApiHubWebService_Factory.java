/*
 * Supplies ApiHubWebService objects for dependency injection: create hands back one shared
 * factory, and both get and newInstance build a new service with its no-argument constructor on
 * every call.
 */
package com.soldavex.myproducts.network;

import dagger.internal.Factory;

public final class ApiHubWebService_Factory implements Factory<ApiHubWebService> {
  @Override
  public ApiHubWebService get() {
    return newInstance();
  }

  public static ApiHubWebService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiHubWebService newInstance() {
    return new ApiHubWebService();
  }

  private static final class InstanceHolder {
    static final ApiHubWebService_Factory INSTANCE = new ApiHubWebService_Factory();
  }
}
