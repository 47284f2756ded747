/*
 * Produces LogileWebService objects for Dagger from a DebugToolPreferences provider: create stores
 * the provider, get resolves it on every call, and newInstance passes the value to the service
 * constructor.
 */
package com.soldavex.myschedule2.logile;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogileWebService_Factory implements Factory<LogileWebService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private LogileWebService_Factory(Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public LogileWebService get() {
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static LogileWebService_Factory create(Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new LogileWebService_Factory(debugToolPreferencesProvider);
  }

  /**
   * Can be used without a factory when the preferences are already at hand, and does nothing
   * beyond the constructor call.
   */
  public static LogileWebService newInstance(DebugToolPreferences debugToolPreferences) {
    return new LogileWebService(debugToolPreferences);
  }
}
