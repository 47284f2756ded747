/*
 * Exposes KeyModule's constant true value as a Factory of Boolean. Both the instance get and the
 * static provide forward to KeyModule.provide, so every call returns true.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel;

import dagger.internal.Factory;

/**
 * A {@link Factory} for generating {@link Boolean}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the holder class creates the first time it is loaded.
    return InstanceHolder.INSTANCE;
  }

  // This static form gives the value without needing a factory instance.
  public static boolean provide() {
    return SelectionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
