/*
 * Builds PlayGroundSalesforceService instances for Dagger from a provider of DebugToolPreferences.
 * The provider captured by create is read only inside get, which passes the preferences to
 * newInstance. The newInstance method runs the constructor directly and works without any
 * provider.
 */
package com.soldavex.networkplayground.repository.salesforce;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayGroundSalesforceService_Factory implements Factory<PlayGroundSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private PlayGroundSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public PlayGroundSalesforceService get() {
    // Each call to get constructs a new service; whether the preferences object is shared depends
    // on the provider.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static PlayGroundSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new PlayGroundSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static PlayGroundSalesforceService newInstance(
      DebugToolPreferences debugToolPreferences) {
    return new PlayGroundSalesforceService(debugToolPreferences);
  }
}
