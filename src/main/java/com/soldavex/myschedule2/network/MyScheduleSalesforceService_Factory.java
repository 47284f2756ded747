/*
 * Builds MyScheduleSalesforceService for Dagger. The factory keeps only a provider of
 * DebugToolPreferences, and each get pulls a value from it and passes it to the service
 * constructor through newInstance.
 */
package com.soldavex.myschedule2.network;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyScheduleSalesforceService_Factory implements Factory<MyScheduleSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private MyScheduleSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public MyScheduleSalesforceService get() {
    // The provider is called again on every request, and this factory caches no service, so two
    // calls give two separate instances.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static MyScheduleSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new MyScheduleSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static MyScheduleSalesforceService newInstance(
      DebugToolPreferences debugToolPreferences) {
    return new MyScheduleSalesforceService(debugToolPreferences);
  }
}
