/*
 * Supplies KeyModule's key set entry through Dagger's Factory interface, boxing the boolean that
 * KeyModule.provide() returns.
 */
package com.soldavex.myproducts.models;

import dagger.internal.Factory;

public final class MyProductsSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyProductsSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyProductsSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the one shared, stateless instance until create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final MyProductsSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyProductsSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
