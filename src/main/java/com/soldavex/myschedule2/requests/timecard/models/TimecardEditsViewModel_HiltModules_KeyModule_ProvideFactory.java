/*
 * Dagger factory for KeyModule's boolean: get() boxes the result of provide(), which defers to
 * KeyModule.provide(), and create() returns one shared instance because the factory holds no
 * state.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimecardEditsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimecardEditsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimecardEditsViewModel_HiltModules.KeyModule.provide();
  }

  // JVM class initialisation builds INSTANCE once, on the first create() call, even with
  // concurrent callers.
  private static final class InstanceHolder {
    static final TimecardEditsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimecardEditsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
