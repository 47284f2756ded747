/*
 * Creates RequestsViewModel objects for Dagger from a single DebugToolPreferences provider. get
 * asks the provider for a value and passes it to newInstance, which calls the constructor. create
 * only stores the provider.
 */
package com.soldavex.myschedule2.requests.models;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestsViewModel_Factory implements Factory<RequestsViewModel> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private RequestsViewModel_Factory(Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public RequestsViewModel get() {
    // A new view model is built on every call, and nothing here caches it.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static RequestsViewModel_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new RequestsViewModel_Factory(debugToolPreferencesProvider);
  }

  public static RequestsViewModel newInstance(DebugToolPreferences debugToolPreferences) {
    return new RequestsViewModel(debugToolPreferences);
  }
}
