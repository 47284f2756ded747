/*
 * Supplies AddMissedPunchViewModel's key-set value: provide() returns KeyModule.provide(), which
 * is true, and get() boxes it.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.internal.Factory;

public final class AddMissedPunchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddMissedPunchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddMissedPunchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built once, when create() first runs, and shared afterward.
   */
  private static final class InstanceHolder {
    static final AddMissedPunchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddMissedPunchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
