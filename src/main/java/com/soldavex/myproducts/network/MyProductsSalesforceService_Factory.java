/*
 * Builds MyProductsSalesforceService objects for dependency injection, each constructed with a
 * DebugToolPreferences. create stores a preferences provider in a new factory, and get fetches
 * from that provider and forwards the value to newInstance.
 */
package com.soldavex.myproducts.network;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProductsSalesforceService_Factory implements Factory<MyProductsSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private MyProductsSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public MyProductsSalesforceService get() {
    // Fetches preferences again on every call instead of caching them, so any sharing depends on
    // the provider's scoping.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static MyProductsSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new MyProductsSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static MyProductsSalesforceService newInstance(DebugToolPreferences debugToolPreferences) {
    return new MyProductsSalesforceService(debugToolPreferences);
  }
}
