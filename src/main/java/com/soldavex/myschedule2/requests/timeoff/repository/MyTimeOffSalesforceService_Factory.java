/*
 * Builds MyTimeOffSalesforceService for Dagger, with DebugToolPreferences as its one dependency.
 * create() stores the provider, get() reads it on every call, and newInstance passes the result to
 * the constructor.
 */
package com.soldavex.myschedule2.requests.timeoff.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyTimeOffSalesforceService_Factory implements Factory<MyTimeOffSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private MyTimeOffSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public MyTimeOffSalesforceService get() {
    // A new service is constructed on every call. The preferences object itself may be shared,
    // depending on its own binding.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static MyTimeOffSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new MyTimeOffSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static MyTimeOffSalesforceService newInstance(
      DebugToolPreferences debugToolPreferences) {
    return new MyTimeOffSalesforceService(debugToolPreferences);
  }
}
