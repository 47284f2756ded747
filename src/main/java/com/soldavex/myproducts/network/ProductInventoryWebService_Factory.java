/*
 * Supplies ProductInventoryWebService instances: create returns one shared factory, and get builds
 * a new service on each call.
 */
package com.soldavex.myproducts.network;

import dagger.internal.Factory;

public final class ProductInventoryWebService_Factory implements Factory<ProductInventoryWebService> {
  @Override
  public ProductInventoryWebService get() {
    return newInstance();
  }

  public static ProductInventoryWebService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductInventoryWebService newInstance() {
    return new ProductInventoryWebService();
  }

  /**
   * The holder class delays building the shared factory until create first reads it, through the
   * JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    static final ProductInventoryWebService_Factory INSTANCE = new ProductInventoryWebService_Factory();
  }
}
