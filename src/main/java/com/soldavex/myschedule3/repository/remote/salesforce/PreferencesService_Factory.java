/*
 * Builds PreferencesService objects for Dagger from a stored DebugToolPreferences provider: get
 * reads the provider once per call and passes the result to newInstance, which invokes the
 * constructor.
 */
package com.soldavex.myschedule3.repository.remote.salesforce;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesService_Factory implements Factory<PreferencesService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  /**
   * The constructor is private, so the static create method is the only way to obtain a factory.
   */
  private PreferencesService_Factory(Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public PreferencesService get() {
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static PreferencesService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new PreferencesService_Factory(debugToolPreferencesProvider);
  }

  public static PreferencesService newInstance(DebugToolPreferences debugToolPreferences) {
    return new PreferencesService(debugToolPreferences);
  }
}
