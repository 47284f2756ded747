/*
 * Supplies a LogileWebService by handing DebugToolPreferences to RepositoryModule's provider
 * method. create builds the factory around the preferences provider, and get reads that provider
 * and calls the static method.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.myschedule2.logile.LogileWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideLogileAPIFactory implements Factory<LogileWebService> {
  private final RepositoryModule module;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private RepositoryModule_ProvideLogileAPIFactory(RepositoryModule module,
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.module = module;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public LogileWebService get() {
    // The preferences are fetched again on every call, so each call builds its service from the
    // provider's current value.
    return provideLogileAPI(module, debugToolPreferencesProvider.get());
  }

  public static RepositoryModule_ProvideLogileAPIFactory create(RepositoryModule module,
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new RepositoryModule_ProvideLogileAPIFactory(module, debugToolPreferencesProvider);
  }

  public static LogileWebService provideLogileAPI(RepositoryModule instance,
      DebugToolPreferences debugToolPreferences) {
    // A null service from the module method triggers a NullPointerException here rather than
    // passing null to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideLogileAPI(debugToolPreferences));
  }
}
