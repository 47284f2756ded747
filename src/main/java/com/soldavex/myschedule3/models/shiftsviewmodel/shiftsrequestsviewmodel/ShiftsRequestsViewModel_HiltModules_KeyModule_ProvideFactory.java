/*
 * Adapts the ShiftsRequestsViewModel KeyModule provide method into a Factory<Boolean>. Both get
 * and the static provide forward to KeyModule.provide, which returns true, and create returns one
 * shared instance.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

import dagger.internal.Factory;

public final class ShiftsRequestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShiftsRequestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShiftsRequestsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first create call. Class initialization guarantees it is constructed
   * once and thread-safely.
   */
  private static final class InstanceHolder {
    static final ShiftsRequestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShiftsRequestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
