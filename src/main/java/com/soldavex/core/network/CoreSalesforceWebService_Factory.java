/*
 * Supplies CoreSalesforceWebService instances from a DebugToolPreferences provider;
 * ToolsRepository_Factory takes a provider of this same type as one of its four inputs.
 */
package com.soldavex.core.network;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreSalesforceWebService_Factory implements Factory<CoreSalesforceWebService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private CoreSalesforceWebService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public CoreSalesforceWebService get() {
    // The provider is asked again on each call, so a service built later may receive a different
    // DebugToolPreferences object if the provider is not scoped.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static CoreSalesforceWebService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new CoreSalesforceWebService_Factory(debugToolPreferencesProvider);
  }

  public static CoreSalesforceWebService newInstance(DebugToolPreferences debugToolPreferences) {
    return new CoreSalesforceWebService(debugToolPreferences);
  }
}
