/*
 * Supplies KeyModule's marker value through Dagger's Factory interface. create() returns one
 * shared instance, and get() boxes the result of provide(), which delegates to KeyModule.
 */
package com.soldavex.partnerprofile.models;

import dagger.internal.Factory;

public final class AboutMeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AboutMeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutMeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final AboutMeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutMeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
