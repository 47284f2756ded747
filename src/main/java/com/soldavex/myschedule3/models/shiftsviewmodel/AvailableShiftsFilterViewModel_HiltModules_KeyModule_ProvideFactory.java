/*
 * Supplies the key-set entry for AvailableShiftsFilterViewModel as a Factory of Boolean, by
 * delegating to KeyModule.provide. create always returns the single instance held by a nested
 * holder class, and every get returns true.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import dagger.internal.Factory;

public final class AvailableShiftsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvailableShiftsFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvailableShiftsFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes the holder only on first access to INSTANCE, so the single instance is
   * created lazily without explicit locking.
   */
  private static final class InstanceHolder {
    static final AvailableShiftsFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailableShiftsFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
