/*
 * Serves the constant true from KeyModule.provide as a Factory of Boolean through one shared
 * instance.
 */
package com.soldavex.myschedule2.legacy.models;

import dagger.internal.Factory;

public final class NewTimecardEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, so every call returns Boolean true.
    return provide();
  }

  public static NewTimecardEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so INSTANCE is created once on the first
    // create call, with the JVM's class-initialization locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewTimecardEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NewTimecardEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewTimecardEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
