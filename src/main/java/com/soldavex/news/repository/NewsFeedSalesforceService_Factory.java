/*
 * Builds NewsFeedSalesforceService instances for Dagger from a provider of DebugToolPreferences.
 * The create method keeps the provider unread. The get method resolves the preferences on each
 * call and forwards them to newInstance, which alone invokes the constructor and so also works
 * without a provider.
 */
package com.soldavex.news.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewsFeedSalesforceService_Factory implements Factory<NewsFeedSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private NewsFeedSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public NewsFeedSalesforceService get() {
    // Every call yields a new service built around whatever the provider returns.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static NewsFeedSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new NewsFeedSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static NewsFeedSalesforceService newInstance(DebugToolPreferences debugToolPreferences) {
    return new NewsFeedSalesforceService(debugToolPreferences);
  }
}
