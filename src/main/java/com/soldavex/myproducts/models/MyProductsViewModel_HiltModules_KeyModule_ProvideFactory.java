/*
 * Supplies KeyModule's boolean map value through a stateless Dagger Factory. create returns the
 * one shared instance, and get boxes the result of KeyModule.provide, which is true.
 */
package com.soldavex.myproducts.models;

import dagger.internal.Factory;

public final class MyProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyProductsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyProductsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class delays building INSTANCE until create first touches it, and JVM class
   * initialization builds it exactly once.
   */
  private static final class InstanceHolder {
    static final MyProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyProductsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
