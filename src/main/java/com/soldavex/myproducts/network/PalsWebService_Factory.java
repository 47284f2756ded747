/*
 * Supplies PalsWebService objects for dependency injection: create returns one shared factory,
 * while get and newInstance each construct a fresh service with no arguments.
 */
package com.soldavex.myproducts.network;

import dagger.internal.Factory;

public final class PalsWebService_Factory implements Factory<PalsWebService> {
  @Override
  public PalsWebService get() {
    return newInstance();
  }

  public static PalsWebService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PalsWebService newInstance() {
    return new PalsWebService();
  }

  private static final class InstanceHolder {
    static final PalsWebService_Factory INSTANCE = new PalsWebService_Factory();
  }
}
