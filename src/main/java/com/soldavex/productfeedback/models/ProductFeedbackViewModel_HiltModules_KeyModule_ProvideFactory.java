/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. get and the static provide both
 * delegate to KeyModule.provide, and create returns one shared instance.
 */
package com.soldavex.productfeedback.models;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductFeedbackViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialised on first use of create, so the single instance is built lazily
  // and only once.
  private static final class InstanceHolder {
    static final ProductFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
