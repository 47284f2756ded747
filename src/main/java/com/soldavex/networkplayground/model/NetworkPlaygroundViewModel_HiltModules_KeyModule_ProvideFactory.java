/*
 * Supplies the KeyModule boolean through one shared factory. create returns the instance from
 * InstanceHolder, and get returns KeyModule.provide, which is true.
 */
package com.soldavex.networkplayground.model;

import dagger.internal.Factory;

public final class NetworkPlaygroundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NetworkPlaygroundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NetworkPlaygroundViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first use of INSTANCE, so the factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    static final NetworkPlaygroundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkPlaygroundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
