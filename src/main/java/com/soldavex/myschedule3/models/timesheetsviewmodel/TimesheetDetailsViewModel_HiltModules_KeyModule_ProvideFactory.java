/*
 * Wraps KeyModule.provide in a Boolean factory. create returns one shared instance held by the
 * nested holder, and get boxes the constant from provide.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.internal.Factory;

public final class TimesheetDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimesheetDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimesheetDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE lazily, on the first access from create, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final TimesheetDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimesheetDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
