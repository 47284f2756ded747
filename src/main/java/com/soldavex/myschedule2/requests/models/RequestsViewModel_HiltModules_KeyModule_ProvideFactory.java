/*
 * Supplies the key-set value for RequestsViewModel. get boxes the result of provide, which
 * forwards to KeyModule.provide and so always yields true.
 */
package com.soldavex.myschedule2.requests.models;

import dagger.internal.Factory;

public final class RequestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is handed out, created on first use of
    // the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RequestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
