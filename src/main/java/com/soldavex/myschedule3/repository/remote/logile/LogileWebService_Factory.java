/*
 * Supplies LogileWebService instances to Dagger: create wraps a DebugToolPreferences provider, and
 * each get call pulls one preferences value from that provider and passes it to newInstance, which
 * runs the constructor.
 */
package com.soldavex.myschedule3.repository.remote.logile;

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

  public static LogileWebService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new LogileWebService_Factory(debugToolPreferencesProvider);
  }

  /**
   * Being static, it lets callers build the service directly when they already hold a preferences
   * object, without a provider.
   */
  public static LogileWebService newInstance(DebugToolPreferences debugToolPreferences) {
    return new LogileWebService(debugToolPreferences);
  }
}
