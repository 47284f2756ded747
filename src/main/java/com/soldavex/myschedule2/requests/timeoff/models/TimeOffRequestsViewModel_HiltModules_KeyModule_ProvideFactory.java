/*
 * Adapts KeyModule.provide() to the Dagger Factory interface for Boolean. Each create() call
 * returns the single instance in InstanceHolder, created lazily when the holder class is first
 * loaded. get() returns the boxed true.
 */
package com.soldavex.myschedule2.requests.timeoff.models;

import dagger.internal.Factory;

public final class TimeOffRequestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimeOffRequestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimeOffRequestsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TimeOffRequestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffRequestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
