/*
 * Supplies AddEntitlementViewModel's key-set value: provide() returns KeyModule.provide(), which
 * is true, and get() boxes it.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.internal.Factory;

public final class AddEntitlementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddEntitlementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddEntitlementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created once, on the first create() call, and shared afterward.
   */
  private static final class InstanceHolder {
    static final AddEntitlementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEntitlementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
