/*
 * Builds MSM2SalesforceService for Dagger from one DebugToolPreferences provider. create stores
 * the provider, and each get asks it for a value and passes that value through newInstance to the
 * constructor.
 */
package com.soldavex.msm2.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MSM2SalesforceService_Factory implements Factory<MSM2SalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private MSM2SalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public MSM2SalesforceService get() {
    // Builds a new service on every call. The provider is first read here, not at creation.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static MSM2SalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new MSM2SalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static MSM2SalesforceService newInstance(DebugToolPreferences debugToolPreferences) {
    return new MSM2SalesforceService(debugToolPreferences);
  }
}
