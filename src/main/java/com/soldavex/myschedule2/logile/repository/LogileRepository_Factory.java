/*
 * Builds LogileRepository objects for Dagger from four providers: the user profile repository, the
 * debug tool preferences, the shared preferences and the LogileWebService. create only stores the
 * providers, and nothing is resolved until get runs. get then reads each provider in constructor
 * order and passes the four values to newInstance. newInstance calls the repository constructor
 * and can also be used directly with values the caller has already resolved.
 */
package com.soldavex.myschedule2.logile.repository;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.myschedule2.logile.LogileWebService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogileRepository_Factory implements Factory<LogileRepository> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<LogileWebService> logileProvider;

  private LogileRepository_Factory(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<LogileWebService> logileProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.logileProvider = logileProvider;
  }

  @Override
  public LogileRepository get() {
    // Java evaluates the arguments left to right, so the providers are read in this order, once
    // per call. An exception from one provider stops the later ones from being read, and no
    // repository is built.
    return newInstance(
        userProfileRepositoryProvider.get(),
        debugToolPreferencesProvider.get(),
        sharedPrefsUtilProvider.get(),
        logileProvider.get());
  }

  public static LogileRepository_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<LogileWebService> logileProvider) {
    return new LogileRepository_Factory(
        userProfileRepositoryProvider,
        debugToolPreferencesProvider,
        sharedPrefsUtilProvider,
        logileProvider);
  }

  /**
   * The four values are passed by position. Because their types all differ, putting them in the
   * wrong order is a compile error and cannot go unnoticed at run time.
   */
  public static LogileRepository newInstance(
      UserProfileRepository userProfileRepository,
      DebugToolPreferences debugToolPreferences,
      SharedPrefsUtil sharedPrefsUtil,
      LogileWebService logile) {
    return new LogileRepository(userProfileRepository, debugToolPreferences, sharedPrefsUtil, logile);
  }
}
