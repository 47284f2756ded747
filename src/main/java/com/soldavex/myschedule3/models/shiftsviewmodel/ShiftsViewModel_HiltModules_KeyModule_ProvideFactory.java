/*
 * Adapts the ShiftsViewModel KeyModule provide method into a Factory<Boolean>: get and the static
 * provide both forward to KeyModule.provide, and create returns one shared instance.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import dagger.internal.Factory;

public final class ShiftsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShiftsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShiftsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds INSTANCE when create first touches it, and class initialization makes that
   * one-time construction thread-safe.
   */
  private static final class InstanceHolder {
    static final ShiftsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShiftsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
