/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean. Since the factory carries no state,
 * create returns one shared instance, and get boxes the constant true.
 */
package com.soldavex.myproducts.models.myproductsitemdetails;

import dagger.internal.Factory;

public final class MyProductsItemDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyProductsItemDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyProductsItemDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: INSTANCE is created on the first create call, once, by JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final MyProductsItemDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyProductsItemDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
