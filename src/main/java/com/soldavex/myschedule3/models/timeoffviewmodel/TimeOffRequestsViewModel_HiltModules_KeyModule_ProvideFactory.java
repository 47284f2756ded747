/*
 * Supplies the key-set marker value by delegating to KeyModule.provide, so get always returns
 * true. One shared instance is used, created through the holder class when create is first called.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel;

import dagger.internal.Factory;

public final class TimeOffRequestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimeOffRequestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimeOffRequestsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested class only when INSTANCE is first read, so the factory is
   * built lazily and exactly once, even under concurrent first calls.
   */
  private static final class InstanceHolder {
    static final TimeOffRequestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffRequestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
