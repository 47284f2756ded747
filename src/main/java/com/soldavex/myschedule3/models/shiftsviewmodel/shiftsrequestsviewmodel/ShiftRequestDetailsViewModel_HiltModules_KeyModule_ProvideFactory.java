/*
 * Adapts the ShiftRequestDetailsViewModel KeyModule provide method into a Factory<Boolean>. Both
 * get and the static provide forward to KeyModule.provide, which returns true, and create returns
 * one shared instance.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

import dagger.internal.Factory;

public final class ShiftRequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShiftRequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShiftRequestDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds INSTANCE only when create first reads it. Class initialization makes
   * that construction happen once and be thread-safe.
   */
  private static final class InstanceHolder {
    static final ShiftRequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShiftRequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
