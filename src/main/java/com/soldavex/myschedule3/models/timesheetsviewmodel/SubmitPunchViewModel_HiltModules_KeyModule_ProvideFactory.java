/*
 * Offers SubmitPunchViewModel's KeyModule value as a Dagger Factory of Boolean. create() returns
 * one instance, built lazily through the holder class. get() boxes the true that provide() obtains
 * from KeyModule.provide().
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmitPunchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmitPunchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmitPunchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubmitPunchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmitPunchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
