/*
 * Supplies HelpVideosSalesforceService instances: create stores a provider of
 * DebugToolPreferences, and get resolves that provider and hands the result to newInstance, which
 * calls the service constructor directly.
 */
package com.soldavex.core.features.tools.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpVideosSalesforceService_Factory implements Factory<HelpVideosSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private HelpVideosSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public HelpVideosSalesforceService get() {
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static HelpVideosSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new HelpVideosSalesforceService_Factory(debugToolPreferencesProvider);
  }

  // Static so callers that already hold a DebugToolPreferences can build the service without going
  // through a provider; get uses it too, so both paths build the service the same way.
  public static HelpVideosSalesforceService newInstance(
      DebugToolPreferences debugToolPreferences) {
    return new HelpVideosSalesforceService(debugToolPreferences);
  }
}
