/*
 * Exposes ReviewRequestViewModel's KeyModule value as a Dagger Factory of Boolean. create()
 * returns a single instance, built the first time InstanceHolder is loaded. get() boxes the true
 * that provide() forwards from KeyModule.provide().
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReviewRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReviewRequestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReviewRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
