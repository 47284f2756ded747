/*
 * Serves KeyModule's constant true as a Dagger Factory; create hands back one shared instance, and
 * get delegates to the module method.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import dagger.internal.Factory;

public final class AvailableShiftsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvailableShiftsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvailableShiftsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization builds INSTANCE once, on first use of create.
   */
  private static final class InstanceHolder {
    static final AvailableShiftsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailableShiftsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
