/*
 * Creates an AnalyticsSalesforceService by passing one DebugToolPreferences to its constructor.
 * get reads the provider on every call and always returns a new service.
 */
package com.soldavex.core.base.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsSalesforceService_Factory implements Factory<AnalyticsSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private AnalyticsSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public AnalyticsSalesforceService get() {
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static AnalyticsSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new AnalyticsSalesforceService_Factory(debugToolPreferencesProvider);
  }

  /**
   * Builds the service without a provider, from a preferences object the caller already holds.
   */
  public static AnalyticsSalesforceService newInstance(
      DebugToolPreferences debugToolPreferences) {
    return new AnalyticsSalesforceService(debugToolPreferences);
  }
}
