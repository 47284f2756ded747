/*
 * Supplies BaseSalesforceService instances in the same shape as the other service factories: a
 * stored DebugToolPreferences provider is resolved in get and handed to newInstance.
 */
package com.soldavex.core.network;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseSalesforceService_Factory implements Factory<BaseSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private BaseSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public BaseSalesforceService get() {
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static BaseSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new BaseSalesforceService_Factory(debugToolPreferencesProvider);
  }

  // Builds a new service on every call and keeps no reference to it, so this factory itself never
  // reuses an instance.
  public static BaseSalesforceService newInstance(DebugToolPreferences debugToolPreferences) {
    return new BaseSalesforceService(debugToolPreferences);
  }
}
