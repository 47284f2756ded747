/*
 * Builds SalesforceServiceNowService objects for the dependency graph. create wraps a Provider of
 * DebugToolPreferences in this factory, and each get call takes a value from that provider and
 * hands it to newInstance, which calls the service's constructor directly.
 */
package com.soldavex.servicenow.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SalesforceServiceNowService_Factory implements Factory<SalesforceServiceNowService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private SalesforceServiceNowService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public SalesforceServiceNowService get() {
    // Nothing is cached here, so every get constructs a new service with whatever value the
    // provider returns at that moment.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static SalesforceServiceNowService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new SalesforceServiceNowService_Factory(debugToolPreferencesProvider);
  }

  // Lets code that already holds the preferences build the service without going through a
  // provider.
  public static SalesforceServiceNowService newInstance(
      DebugToolPreferences debugToolPreferences) {
    return new SalesforceServiceNowService(debugToolPreferences);
  }
}
