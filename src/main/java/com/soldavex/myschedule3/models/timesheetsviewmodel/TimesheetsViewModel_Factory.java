/*
 * Builds TimesheetsViewModel objects that need a SharedViewModel given at call time along with
 * eleven dependencies taken from stored providers. create only stores the providers. Only get
 * resolves them, once each per call, and then passes everything to newInstance, which calls the
 * TimesheetsViewModel constructor. The SharedViewModel is never stored here, so each view model
 * receives whichever one the caller passes. TimesheetsViewModel_Factory_Impl holds one of these
 * factories and forwards its create calls to get.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.analytics.ZalbetiaManager;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.myschedule3.analytics.bottomtabs.TimesheetsAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;
import com.soldavex.myschedule3.repository.remote.salesforce.MobileClockInSalesforceService;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * It implements no Factory interface. Its get takes a SharedViewModel, so it cannot serve as a
 * no-argument provider the way MySchedule3Repository_Factory does.
 */
public final class TimesheetsViewModel_Factory {
  /**
   * Each field holds a provider, not a value, so a dependency is looked up only when get runs, and
   * again on every later call.
   */
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  private final Provider<MobileClockInSalesforceService> mobileClockInServiceProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  /**
   * Private, so instances come only from create. The arguments are stored field by field in the
   * same order as the newInstance parameters that get fills in.
   */
  private TimesheetsViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<MobileClockInSalesforceService> mobileClockInServiceProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.timesheetsAmplitudeManagerProvider = timesheetsAmplitudeManagerProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
    this.mobileClockInServiceProvider = mobileClockInServiceProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  /**
   * Calls every provider in field order on each call and puts sharedViewModel first, so two calls
   * produce two view models. Whether those share dependency objects depends on what each provider
   * returns. A provider that throws stops the call before the constructor runs.
   */
  public TimesheetsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), userProfileRepositoryProvider.get(), debugToolPreferencesProvider.get(), timesheetsAmplitudeManagerProvider.get(), webContentUtilProvider.get(), coreAmplitudeManagerProvider.get(), mobileClockInServiceProvider.get(), zalbetiaManagerProvider.get());
  }

  /**
   * Entry point for the wiring code. It only captures the providers, so calling it creates no
   * dependency yet.
   */
  public static TimesheetsViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<MobileClockInSalesforceService> mobileClockInServiceProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new TimesheetsViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, userProfileRepositoryProvider, debugToolPreferencesProvider, timesheetsAmplitudeManagerProvider, webContentUtilProvider, coreAmplitudeManagerProvider, mobileClockInServiceProvider, zalbetiaManagerProvider);
  }

  /**
   * Constructs the view model directly from ready values without any providers. The parameter
   * order here mirrors the TimesheetsViewModel constructor, with sharedViewModel first, so a
   * change to that constructor must be matched here and in get.
   */
  public static TimesheetsViewModel newInstance(SharedViewModel sharedViewModel, Application app,
      ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, UserProfileRepository userProfileRepository,
      DebugToolPreferences debugToolPreferences,
      TimesheetsAmplitudeManager timesheetsAmplitudeManager, WebContentUtil webContentUtil,
      CoreAmplitudeManager coreAmplitudeManager, MobileClockInSalesforceService mobileClockInService,
      ZalbetiaManager zalbetiaManager) {
    return new TimesheetsViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, userProfileRepository, debugToolPreferences, timesheetsAmplitudeManager, webContentUtil, coreAmplitudeManager, mobileClockInService, zalbetiaManager);
  }
}
