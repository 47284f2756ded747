/*
 * Exposes KeyModule's provide result as a Boolean factory. get and the static provide both
 * delegate to KeyModule.provide, and create returns one shared instance.
 */
package com.soldavex.myschedule3.models;

import dagger.internal.Factory;

public final class Ms3NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Ms3NotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Ms3NotificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on first use, so the single instance is created on the first create
   * call; class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final Ms3NotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Ms3NotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
