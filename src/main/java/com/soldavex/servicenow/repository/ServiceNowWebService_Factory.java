/*
 * Supplies ServiceNowWebService instances from a factory that needs no inputs. create always
 * returns the one factory held by InstanceHolder, which the JVM initialises on first use, while
 * get still builds a new service on every call.
 */
package com.soldavex.servicenow.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceNowWebService_Factory implements Factory<ServiceNowWebService> {
  @Override
  public ServiceNowWebService get() {
    return newInstance();
  }

  public static ServiceNowWebService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceNowWebService newInstance() {
    return new ServiceNowWebService();
  }

  private static final class InstanceHolder {
    static final ServiceNowWebService_Factory INSTANCE = new ServiceNowWebService_Factory();
  }
}
