/*
 * Supplies KeyModule's marker value through Dagger's Factory interface. create() returns one
 * shared instance, and get() boxes the result of provide(), which delegates straight to the
 * KeyModule method.
 */
package com.soldavex.partnerprofile.models;

import dagger.internal.Factory;

public final class EmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmergencyContactViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final EmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
