/*
 * Builds MySchedule3Repository from ten dependencies held as providers. create only stores the
 * providers. Each get call asks every provider once, in field order, and hands the results to
 * newInstance, which calls the repository constructor. newInstance uses new, so each get
 * constructs a separate repository, and any sharing of one instance has to happen in whatever
 * calls get.
 */
package com.soldavex.myschedule3.repository.remote;

import android.app.Application;

import com.soldavex.core.cache.NetworkCache;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.network.BaseSalesforceService;
import com.soldavex.core.network.CoreSalesforceWebService;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.myschedule3.repository.remote.logile.LogileWebService;
import com.soldavex.myschedule3.repository.remote.salesforce.PreferencesService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Its get takes no arguments, unlike the view model factory, which needs a SharedViewModel at call
 * time.
 */
public final class MySchedule3Repository_Factory implements Factory<MySchedule3Repository> {
  /**
   * Two fields share the type Provider<CoroutineDispatcher>. The io one feeds the repository's
   * first constructor argument and the default one feeds its second.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<LogileWebService> logileWebServiceProvider;

  private final Provider<Application> appProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<BaseSalesforceService> baseSalesforceServiceProvider;

  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  /**
   * Stores each provider as given. A null one surfaces only when get dereferences it, as a
   * NullPointerException.
   */
  private MySchedule3Repository_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<LogileWebService> logileWebServiceProvider, Provider<Application> appProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<BaseSalesforceService> baseSalesforceServiceProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<NetworkCache> networkCacheProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.logileWebServiceProvider = logileWebServiceProvider;
    this.appProvider = appProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.baseSalesforceServiceProvider = baseSalesforceServiceProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  /**
   * Each call resolves all ten providers, so two get calls make twenty provider lookups and build
   * two repository objects. An exception from any provider ends the call before the constructor
   * runs.
   */
  @Override
  public MySchedule3Repository get() {
    return newInstance(ioDispatcherProvider.get(), defaultDispatcherProvider.get(), logileWebServiceProvider.get(), appProvider.get(), debugToolPreferencesProvider.get(), userProfileRepositoryProvider.get(), baseSalesforceServiceProvider.get(), coreSalesforceWebServiceProvider.get(), preferencesServiceProvider.get(), networkCacheProvider.get());
  }

  /**
   * Only captures the providers; no dependency is created until get runs.
   */
  public static MySchedule3Repository_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<LogileWebService> logileWebServiceProvider, Provider<Application> appProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<BaseSalesforceService> baseSalesforceServiceProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<NetworkCache> networkCacheProvider) {
    return new MySchedule3Repository_Factory(ioDispatcherProvider, defaultDispatcherProvider, logileWebServiceProvider, appProvider, debugToolPreferencesProvider, userProfileRepositoryProvider, baseSalesforceServiceProvider, coreSalesforceWebServiceProvider, preferencesServiceProvider, networkCacheProvider);
  }

  /**
   * Passes the values straight to the constructor in its parameter order. ioDispatcher and
   * defaultDispatcher have the same type, so swapping them here or in get would still compile and
   * would give the repository the wrong dispatcher. Keep the io one first.
   */
  public static MySchedule3Repository newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher, LogileWebService logileWebService, Application app,
      DebugToolPreferences debugToolPreferences, UserProfileRepository userProfileRepository,
      BaseSalesforceService baseSalesforceService,
      CoreSalesforceWebService coreSalesforceWebService, PreferencesService preferencesService,
      NetworkCache networkCache) {
    return new MySchedule3Repository(ioDispatcher, defaultDispatcher, logileWebService, app, debugToolPreferences, userProfileRepository, baseSalesforceService, coreSalesforceWebService, preferencesService, networkCache);
  }
}
