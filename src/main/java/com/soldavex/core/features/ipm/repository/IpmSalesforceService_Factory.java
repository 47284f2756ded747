/*
 * Builds IpmSalesforceService objects for Dagger. Each one gets a DebugToolPreferences value that
 * is taken from the stored provider when get runs.
 */
package com.soldavex.core.features.ipm.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IpmSalesforceService_Factory implements Factory<IpmSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private IpmSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public IpmSalesforceService get() {
    // The preferences are fetched from the provider on every call rather than once in the
    // constructor. Each service therefore receives whatever the provider returns at that moment.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static IpmSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new IpmSalesforceService_Factory(debugToolPreferencesProvider);
  }

  /**
   * Direct path for a caller that already holds a preferences value, skipping the provider.
   */
  public static IpmSalesforceService newInstance(DebugToolPreferences debugToolPreferences) {
    return new IpmSalesforceService(debugToolPreferences);
  }
}
