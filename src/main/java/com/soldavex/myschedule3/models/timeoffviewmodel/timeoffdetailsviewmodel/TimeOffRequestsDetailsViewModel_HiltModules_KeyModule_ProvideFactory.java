/*
 * Provides the key-set entry for TimeOffRequestsDetailsViewModel: provide() returns
 * KeyModule.provide(), which is true, and get() boxes it.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.timeoffdetailsviewmodel;

import dagger.internal.Factory;

public final class TimeOffRequestsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimeOffRequestsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimeOffRequestsDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create() first runs, and JVM class
   * initialization makes it a single shared instance.
   */
  private static final class InstanceHolder {
    static final TimeOffRequestsDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffRequestsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
