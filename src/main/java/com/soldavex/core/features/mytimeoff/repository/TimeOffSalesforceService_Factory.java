/*
 * Builds TimeOffSalesforceService for Dagger from a single DebugToolPreferences provider; each
 * get() resolves the preferences and constructs a new service through newInstance().
 */
package com.soldavex.core.features.mytimeoff.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimeOffSalesforceService_Factory implements Factory<TimeOffSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private TimeOffSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public TimeOffSalesforceService get() {
    // The preferences are fetched when get() runs, not when the factory is created, so the service
    // receives whatever the provider yields at that moment.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static TimeOffSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new TimeOffSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static TimeOffSalesforceService newInstance(DebugToolPreferences debugToolPreferences) {
    return new TimeOffSalesforceService(debugToolPreferences);
  }
}
