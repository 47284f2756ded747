/*
 * Supplies PreferencesRepository to Dagger from six providers: the preferences service, a
 * LogileWebService, an IO coroutine dispatcher, debug tool preferences, the user profile
 * repository and a CoreSalesforceWebService. The factory only stores providers. Each get resolves
 * all six and passes them to newInstance, which calls the repository constructor. Whether
 * dependencies are shared between repositories depends on the providers, not on this class.
 */
package com.soldavex.myschedule2.preferences.repository;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.network.CoreSalesforceWebService;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.myschedule2.logile.LogileWebService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PreferencesRepository_Factory implements Factory<PreferencesRepository> {
  /**
   * The fields follow the repository constructor's parameter order; keep them in step when a
   * dependency is added or removed.
   */
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<LogileWebService> logileWebServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  /**
   * Private, so instances are built only through create.
   */
  private PreferencesRepository_Factory(Provider<PreferencesService> preferencesServiceProvider,
      Provider<LogileWebService> logileWebServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.logileWebServiceProvider = logileWebServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
  }

  @Override
  public PreferencesRepository get() {
    // Every call resolves each provider afresh and constructs a new repository. Two calls
    // therefore give two repositories, each sharing dependencies only where the providers return
    // the same object.
    return newInstance(preferencesServiceProvider.get(), logileWebServiceProvider.get(), ioDispatcherProvider.get(), debugToolPreferencesProvider.get(), userProfileRepositoryProvider.get(), coreSalesforceWebServiceProvider.get());
  }

  /**
   * Wraps the providers without calling them, so nothing is built until get.
   */
  public static PreferencesRepository_Factory create(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<LogileWebService> logileWebServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    return new PreferencesRepository_Factory(preferencesServiceProvider, logileWebServiceProvider, ioDispatcherProvider, debugToolPreferencesProvider, userProfileRepositoryProvider, coreSalesforceWebServiceProvider);
  }

  /**
   * Direct construction for callers that already hold all six dependencies. The argument order
   * must match the repository constructor.
   */
  public static PreferencesRepository newInstance(PreferencesService preferencesService,
      LogileWebService logileWebService, CoroutineDispatcher ioDispatcher,
      DebugToolPreferences debugToolPreferences, UserProfileRepository userProfileRepository,
      CoreSalesforceWebService coreSalesforceWebService) {
    return new PreferencesRepository(preferencesService, logileWebService, ioDispatcher, debugToolPreferences, userProfileRepository, coreSalesforceWebService);
  }
}
