/*
 * Supplies KeyModule's marker value true through Dagger's Factory interface by delegating to
 * KeyModule.provide. create always returns one shared instance held in a nested holder class,
 * which the JVM initializes on first access, so no locking is needed.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.newrequestviewmodel;

import dagger.internal.Factory;

public final class NewAvailabilityRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewAvailabilityRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewAvailabilityRequestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NewAvailabilityRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewAvailabilityRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
