/*
 * Supplies the boolean from KeyModule.provide to Dagger as a Factory. create returns one shared
 * instance from a lazily initialised holder. get delegates through the static provide, which
 * always yields true.
 */
package com.soldavex.myschedule2.schedule.models;

import dagger.internal.Factory;

public final class ScheduledShiftsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScheduledShiftsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScheduledShiftsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on first use of create, so the single instance is built lazily
   * without explicit locking, per JVM class initialisation rules.
   */
  private static final class InstanceHolder {
    static final ScheduledShiftsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduledShiftsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
