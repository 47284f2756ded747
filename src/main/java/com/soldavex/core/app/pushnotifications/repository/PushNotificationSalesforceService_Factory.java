/*
 * Creates a PushNotificationSalesforceService from a single DebugToolPreferences, passed to its
 * constructor. Each get call reads the provider again and returns a new service object.
 */
package com.soldavex.core.app.pushnotifications.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushNotificationSalesforceService_Factory implements Factory<PushNotificationSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private PushNotificationSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public PushNotificationSalesforceService get() {
    // The preferences object is fixed when the service is constructed. A later binding change
    // affects only services built after it.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static PushNotificationSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new PushNotificationSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static PushNotificationSalesforceService newInstance(
      DebugToolPreferences debugToolPreferences) {
    return new PushNotificationSalesforceService(debugToolPreferences);
  }
}
