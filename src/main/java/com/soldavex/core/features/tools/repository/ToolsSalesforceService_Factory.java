/*
 * Supplies ToolsSalesforceService instances that depend only on DebugToolPreferences; get resolves
 * the stored provider on each call and passes the result to newInstance, so a new service is
 * constructed every time get runs.
 */
package com.soldavex.core.features.tools.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToolsSalesforceService_Factory implements Factory<ToolsSalesforceService> {
  // Set once by create and never changed, so the factory can serve any number of get calls.
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private ToolsSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public ToolsSalesforceService get() {
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static ToolsSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new ToolsSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static ToolsSalesforceService newInstance(DebugToolPreferences debugToolPreferences) {
    return new ToolsSalesforceService(debugToolPreferences);
  }
}
