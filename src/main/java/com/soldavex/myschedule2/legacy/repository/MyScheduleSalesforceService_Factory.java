/*
 * Builds MyScheduleSalesforceService instances for Dagger: create wraps a DebugToolPreferences
 * provider, each get call pulls a preferences value from it, and newInstance passes that value to
 * the service constructor.
 */
package com.soldavex.myschedule2.legacy.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyScheduleSalesforceService_Factory implements Factory<MyScheduleSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private MyScheduleSalesforceService_Factory(Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public MyScheduleSalesforceService get() {
    // The provider is read here rather than in the constructor, so getting the preferences waits
    // until an instance is requested.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static MyScheduleSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new MyScheduleSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static MyScheduleSalesforceService newInstance(DebugToolPreferences debugToolPreferences) {
    return new MyScheduleSalesforceService(debugToolPreferences);
  }
}
