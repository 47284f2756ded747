/*
 * Supplies PointOfSaleWebService objects, which need no dependencies. The create method returns
 * one shared factory with no state, while each get call builds a new service.
 */
package com.soldavex.core.features.ipm.repository;

import dagger.internal.Factory;

public final class PointOfSaleWebService_Factory implements Factory<PointOfSaleWebService> {
  @Override
  public PointOfSaleWebService get() {
    return newInstance();
  }

  public static PointOfSaleWebService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PointOfSaleWebService newInstance() {
    return new PointOfSaleWebService();
  }

  /**
   * The holder class defers building the shared factory until create is first used.
   */
  private static final class InstanceHolder {
    static final PointOfSaleWebService_Factory INSTANCE = new PointOfSaleWebService_Factory();
  }
}
