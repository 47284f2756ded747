/*
 * Supplies AppCloudClientSecretService instances built from DebugToolPreferences; create captures
 * a provider, get resolves it on each call, and newInstance performs the actual construction.
 */
package com.soldavex.core.network;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppCloudClientSecretService_Factory implements Factory<AppCloudClientSecretService> {
  // The only dependency; because it is read at get time, not in the constructor, creating the
  // factory does not yet require a DebugToolPreferences to exist.
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private AppCloudClientSecretService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public AppCloudClientSecretService get() {
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static AppCloudClientSecretService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new AppCloudClientSecretService_Factory(debugToolPreferencesProvider);
  }

  public static AppCloudClientSecretService newInstance(
      DebugToolPreferences debugToolPreferences) {
    return new AppCloudClientSecretService(debugToolPreferences);
  }
}
