/*
 * Produces MySuppliesSalesforceService for Dagger with its one dependency, DebugToolPreferences.
 * get resolves the preferences from the stored provider on each call and passes them to
 * newInstance.
 */
package com.soldavex.mysupplies.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MySuppliesSalesforceService_Factory implements Factory<MySuppliesSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private MySuppliesSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public MySuppliesSalesforceService get() {
    return newInstance(debugToolPreferencesProvider.get());
  }

  /**
   * create does not touch the provider, so the preferences are looked up only later, once per get
   * call.
   */
  public static MySuppliesSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new MySuppliesSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static MySuppliesSalesforceService newInstance(
      DebugToolPreferences debugToolPreferences) {
    return new MySuppliesSalesforceService(debugToolPreferences);
  }
}
