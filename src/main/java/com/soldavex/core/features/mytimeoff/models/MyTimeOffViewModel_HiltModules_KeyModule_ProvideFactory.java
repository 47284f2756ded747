/*
 * Dagger factory for KeyModule's marker entry: get() boxes the true from KeyModule.provide(), and
 * create() returns one shared instance.
 */
package com.soldavex.core.features.mytimeoff.models;

import dagger.internal.Factory;

public final class MyTimeOffViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyTimeOffViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyTimeOffViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, which gives a lazy, thread-safe singleton.
   */
  private static final class InstanceHolder {
    static final MyTimeOffViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTimeOffViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
