/*
 * Exposes KeyModule.provide through a Dagger Factory of Boolean. The factory holds no state, so
 * create hands out one shared instance, and get autoboxes provide's constant true.
 */
package com.soldavex.myproducts.models.myproductsitemdetails;

import dagger.internal.Factory;

public final class MyProductsItemDetailsComposeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyProductsItemDetailsComposeViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyProductsItemDetailsComposeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: INSTANCE is built when create first loads this class, and JVM
   * class initialization guarantees it is built only once.
   */
  private static final class InstanceHolder {
    static final MyProductsItemDetailsComposeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyProductsItemDetailsComposeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
