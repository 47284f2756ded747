/*
 * Exposes KeyModule.provide as a Boolean factory. create returns one shared instance that the
 * nested holder builds on first use, and get boxes the constant that provide returns.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.internal.Factory;

public final class TimeSheetRequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimeSheetRequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimeSheetRequestDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE on the first access from create, and no locking
   * code is needed.
   */
  private static final class InstanceHolder {
    static final TimeSheetRequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeSheetRequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
