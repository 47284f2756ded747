/*
 * Builds DebugToolsViewModel instances from five dependencies: a user-profile repository,
 * debug-tool preferences, the shared-preferences helper, the app database and a base web service.
 * create stores one provider per dependency. get resolves all five and passes them to newInstance,
 * which calls the view model's constructor. newInstance can also be used on its own when the
 * caller already holds the resolved objects.
 */
package com.soldavex.partnernet.features.debugtools.models;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.network.BaseSalesforceService;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.partnernet.app.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugToolsViewModel_Factory implements Factory<DebugToolsViewModel> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<BaseSalesforceService> baseSalesforceWebServiceProvider;

  // The constructor is private, so instances come only through create. The providers are kept as
  // given and not called here, so nothing is resolved until get runs.
  private DebugToolsViewModel_Factory(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<BaseSalesforceService> baseSalesforceWebServiceProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.baseSalesforceWebServiceProvider = baseSalesforceWebServiceProvider;
  }

  @Override
  public DebugToolsViewModel get() {
    // Arguments are fetched in the constructor's parameter order, and every get resolves all five
    // providers anew. If a provider throws, the exception propagates before newInstance runs, so
    // no view model is returned.
    return newInstance(userProfileRepositoryProvider.get(), debugToolPreferencesProvider.get(), sharedPrefsUtilProvider.get(), appDatabaseProvider.get(), baseSalesforceWebServiceProvider.get());
  }

  public static DebugToolsViewModel_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<BaseSalesforceService> baseSalesforceWebServiceProvider) {
    return new DebugToolsViewModel_Factory(userProfileRepositoryProvider, debugToolPreferencesProvider, sharedPrefsUtilProvider, appDatabaseProvider, baseSalesforceWebServiceProvider);
  }

  // The arguments go straight through without checks, so a null passed here reaches the view model
  // unchanged.
  public static DebugToolsViewModel newInstance(UserProfileRepository userProfileRepository,
      DebugToolPreferences debugToolPreferences, SharedPrefsUtil sharedPrefsUtil,
      AppDatabase appDatabase, BaseSalesforceService baseSalesforceWebService) {
    return new DebugToolsViewModel(userProfileRepository, debugToolPreferences, sharedPrefsUtil, appDatabase, baseSalesforceWebService);
  }
}
