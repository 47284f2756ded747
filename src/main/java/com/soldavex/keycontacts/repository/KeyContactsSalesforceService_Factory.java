/*
 * Builds KeyContactsSalesforceService objects that wrap a DebugToolPreferences value. create
 * stores the provider, and every get call reads it and builds a new service through newInstance.
 */
package com.soldavex.keycontacts.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KeyContactsSalesforceService_Factory implements Factory<KeyContactsSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private KeyContactsSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public KeyContactsSalesforceService get() {
    // The preferences object is fetched when get runs, not when the factory is created.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static KeyContactsSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new KeyContactsSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static KeyContactsSalesforceService newInstance(
      DebugToolPreferences debugToolPreferences) {
    return new KeyContactsSalesforceService(debugToolPreferences);
  }
}
