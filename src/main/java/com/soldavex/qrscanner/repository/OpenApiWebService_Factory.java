/*
 * Supplies OpenApiWebService objects that need no dependencies. create always returns one shared
 * factory held in a holder class, which is initialised on first use, while get and newInstance
 * build a new service on each call.
 */
package com.soldavex.qrscanner.repository;

import dagger.internal.Factory;

public final class OpenApiWebService_Factory implements Factory<OpenApiWebService> {
  @Override
  public OpenApiWebService get() {
    return newInstance();
  }

  public static OpenApiWebService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenApiWebService newInstance() {
    return new OpenApiWebService();
  }

  private static final class InstanceHolder {
    static final OpenApiWebService_Factory INSTANCE = new OpenApiWebService_Factory();
  }
}
