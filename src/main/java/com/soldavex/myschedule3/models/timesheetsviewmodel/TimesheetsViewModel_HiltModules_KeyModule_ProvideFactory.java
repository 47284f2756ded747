/*
 * Supplies KeyModule's true as a Factory<Boolean>. create returns one shared instance, built when
 * InstanceHolder is first initialized.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.internal.Factory;

public final class TimesheetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result, so each call yields Boolean.TRUE.
    return provide();
  }

  public static TimesheetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimesheetsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TimesheetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimesheetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
