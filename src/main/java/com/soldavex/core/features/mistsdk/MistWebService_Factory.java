/*
 * Supplies MistWebService objects, which take no arguments. The create method hands out one shared
 * factory held by InstanceHolder, and each get call builds a new service.
 */
package com.soldavex.core.features.mistsdk;

import dagger.internal.Factory;

public final class MistWebService_Factory implements Factory<MistWebService> {
  @Override
  public MistWebService get() {
    return newInstance();
  }

  public static MistWebService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MistWebService newInstance() {
    return new MistWebService();
  }

  private static final class InstanceHolder {
    static final MistWebService_Factory INSTANCE = new MistWebService_Factory();
  }
}
