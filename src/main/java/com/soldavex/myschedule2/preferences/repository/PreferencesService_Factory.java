/*
 * Supplies PreferencesService to Dagger. create stores a provider of DebugToolPreferences, and
 * each get resolves it and builds a new service through newInstance.
 */
package com.soldavex.myschedule2.preferences.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesService_Factory implements Factory<PreferencesService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private PreferencesService_Factory(Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public PreferencesService get() {
    // A new service is built on every call; this factory caches no instance.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static PreferencesService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new PreferencesService_Factory(debugToolPreferencesProvider);
  }

  /**
   * Can be used directly when the preferences are already at hand.
   */
  public static PreferencesService newInstance(DebugToolPreferences debugToolPreferences) {
    return new PreferencesService(debugToolPreferences);
  }
}
