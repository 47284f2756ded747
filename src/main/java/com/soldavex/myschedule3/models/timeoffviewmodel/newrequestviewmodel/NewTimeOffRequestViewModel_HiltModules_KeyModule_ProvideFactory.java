/*
 * Supplies the key-set marker by delegating to KeyModule.provide, so get always yields true. One
 * shared instance is created through the holder class the first time create is called.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel;

import dagger.internal.Factory;

public final class NewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewTimeOffRequestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization runs only on first access to INSTANCE, so the single factory is made
   * lazily and exactly once, even when threads race.
   */
  private static final class InstanceHolder {
    static final NewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
