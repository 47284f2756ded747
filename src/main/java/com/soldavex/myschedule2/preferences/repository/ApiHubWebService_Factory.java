/*
 * Supplies ApiHubWebService to Dagger without any dependencies. create hands out one shared
 * factory, while get and newInstance build a new service on every call.
 */
package com.soldavex.myschedule2.preferences.repository;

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
