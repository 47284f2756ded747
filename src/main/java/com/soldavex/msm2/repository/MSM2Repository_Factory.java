/*
 * Builds MSM2Repository objects for Dagger. create stores eight providers without reading them.
 * Each get call asks every provider for a value and passes all eight, in a fixed order, to
 * newInstance, which calls the MSM2Repository constructor. newInstance can also be called directly
 * with values that are already built, which skips the providers entirely.
 */
package com.soldavex.msm2.repository;

import android.content.Context;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.network.CoreSalesforceWebService;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.myschedule2.logile.LogileWebService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MSM2Repository_Factory implements Factory<MSM2Repository> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the second constructor argument, the io dispatcher. It has the same type as
   * defaultDispatcherProvider, so swapping the two arguments in create still compiles but silently
   * swaps the dispatchers the repository receives.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Supplies the third constructor argument. Only its position in create and newInstance tells it
   * apart from the io dispatcher.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MSM2SalesforceService> salesforceServiceProvider;

  private final Provider<LogileWebService> logileProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  /**
   * Private, so instances come only from create. It only stores the providers, so no dependency is
   * resolved before get is called.
   */
  private MSM2Repository_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MSM2SalesforceService> salesforceServiceProvider,
      Provider<LogileWebService> logileProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.salesforceServiceProvider = salesforceServiceProvider;
    this.logileProvider = logileProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
  }

  @Override
  public MSM2Repository get() {
    // Reads the providers left to right in constructor order, so a provider that throws stops the
    // build before later providers are read. Each call constructs a new MSM2Repository.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(), salesforceServiceProvider.get(), logileProvider.get(), userProfileRepositoryProvider.get(), debugToolPreferencesProvider.get(), coreSalesforceWebServiceProvider.get());
  }

  /**
   * The argument order must match the constructor's. A caller that passes the two
   * CoroutineDispatcher providers in reverse gets a factory whose repositories use the wrong
   * dispatcher for each role.
   */
  public static MSM2Repository_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MSM2SalesforceService> salesforceServiceProvider,
      Provider<LogileWebService> logileProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    return new MSM2Repository_Factory(contextProvider, ioDispatcherProvider, defaultDispatcherProvider, salesforceServiceProvider, logileProvider, userProfileRepositoryProvider, debugToolPreferencesProvider, coreSalesforceWebServiceProvider);
  }

  /**
   * Forwards its arguments unchanged and in the same order to the MSM2Repository constructor,
   * without calling any provider.
   */
  public static MSM2Repository newInstance(Context context, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher, MSM2SalesforceService salesforceService,
      LogileWebService logile, UserProfileRepository userProfileRepository,
      DebugToolPreferences debugToolPreferences, CoreSalesforceWebService coreSalesforceWebService) {
    return new MSM2Repository(context, ioDispatcher, defaultDispatcher, salesforceService, logile, userProfileRepository, debugToolPreferences, coreSalesforceWebService);
  }
}
