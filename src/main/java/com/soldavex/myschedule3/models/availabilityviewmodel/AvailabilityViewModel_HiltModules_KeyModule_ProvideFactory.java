/*
 * Exposes KeyModule's provide result as a Boolean factory. get and the static provide both
 * delegate to KeyModule.provide, and create returns one shared instance.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel;

import dagger.internal.Factory;

public final class AvailabilityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvailabilityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvailabilityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on first use, so the single instance is created on the first create
   * call; class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final AvailabilityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailabilityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
