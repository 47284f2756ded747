/*
 * Supplies the key-set entry for AvailableShiftDetailsViewModel as a Factory of Boolean, by
 * delegating to KeyModule.provide. create returns one shared instance from a nested holder class.
 * The factory has no state, and every get returns true.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import dagger.internal.Factory;

public final class AvailableShiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvailableShiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvailableShiftDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized by the JVM only on first access to INSTANCE, giving a lazily
   * created single instance without explicit locking.
   */
  private static final class InstanceHolder {
    static final AvailableShiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailableShiftDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
