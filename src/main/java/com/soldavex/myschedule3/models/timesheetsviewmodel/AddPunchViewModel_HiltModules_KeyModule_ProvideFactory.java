/*
 * Supplies KeyModule's boolean for AddPunchViewModel as a Dagger Factory of Boolean. create()
 * returns one shared instance, built by the holder class the first time it is used. get() boxes
 * the true that provide() forwards from KeyModule.provide().
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPunchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPunchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPunchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddPunchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPunchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
