/*
 * Supplies the KeyModule key-set value as a Dagger Factory; every call returns the result of
 * KeyModule.provide, which is always true.
 */
package com.soldavex.myschedule3.models.settingsviewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetWorkingLocationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NetWorkingLocationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NetWorkingLocationsViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built once, on the first create call, and shared by every caller
  // since the factory has no state.
  private static final class InstanceHolder {
    static final NetWorkingLocationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetWorkingLocationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
