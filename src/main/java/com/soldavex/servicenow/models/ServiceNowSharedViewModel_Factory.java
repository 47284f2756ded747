/*
 * Creates ServiceNowSharedViewModel instances, which take no constructor arguments. create returns
 * one stateless factory kept in a lazily loaded holder, while each get or newInstance call builds
 * a new view model.
 */
package com.soldavex.servicenow.models;

import dagger.internal.Factory;

public final class ServiceNowSharedViewModel_Factory implements Factory<ServiceNowSharedViewModel> {
  @Override
  public ServiceNowSharedViewModel get() {
    return newInstance();
  }

  public static ServiceNowSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceNowSharedViewModel newInstance() {
    return new ServiceNowSharedViewModel();
  }

  private static final class InstanceHolder {
    static final ServiceNowSharedViewModel_Factory INSTANCE = new ServiceNowSharedViewModel_Factory();
  }
}
