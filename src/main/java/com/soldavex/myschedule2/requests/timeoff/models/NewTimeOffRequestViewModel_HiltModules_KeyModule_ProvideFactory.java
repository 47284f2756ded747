/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. create() returns one shared instance
 * held in InstanceHolder, which the JVM initialises only on first access. get() boxes the constant
 * true that provide() forwards.
 */
package com.soldavex.myschedule2.requests.timeoff.models;

import dagger.internal.Factory;

public final class NewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewTimeOffRequestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
