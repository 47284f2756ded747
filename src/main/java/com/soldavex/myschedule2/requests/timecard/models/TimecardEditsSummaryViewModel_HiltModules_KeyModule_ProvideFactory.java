/*
 * Factory for KeyModule's key-set marker: get() and provide() delegate to KeyModule.provide(),
 * which returns true, and create() returns one shared instance because the factory keeps no state.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimecardEditsSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimecardEditsSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimecardEditsSummaryViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created on first use of this holder, and JVM class initialisation builds it only
  // once.
  private static final class InstanceHolder {
    static final TimecardEditsSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimecardEditsSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
