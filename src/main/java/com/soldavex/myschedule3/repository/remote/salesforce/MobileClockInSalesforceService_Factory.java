/*
 * Supplies MobileClockInSalesforceService instances to Dagger. create stores a
 * DebugToolPreferences provider, and each get call asks that provider for a value and hands it to
 * newInstance, which calls the constructor, so whether preferences objects are shared depends on
 * how the provider itself is scoped.
 */
package com.soldavex.myschedule3.repository.remote.salesforce;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MobileClockInSalesforceService_Factory implements Factory<MobileClockInSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private MobileClockInSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public MobileClockInSalesforceService get() {
    // Each call builds a new service object; this factory caches nothing.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static MobileClockInSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new MobileClockInSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static MobileClockInSalesforceService newInstance(DebugToolPreferences debugToolPreferences) {
    return new MobileClockInSalesforceService(debugToolPreferences);
  }
}
