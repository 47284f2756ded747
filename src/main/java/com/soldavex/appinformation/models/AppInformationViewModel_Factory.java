/*
 * Builds AppInformationViewModel instances from seven dependencies held as Dagger Provider
 * objects. A caller first obtains a factory through create, passing one provider per constructor
 * argument. Each later get call asks every provider for a value and passes the values, in
 * constructor order, to newInstance, which invokes the view model constructor. newInstance can
 * also be called directly when the seven values are already at hand, skipping the providers.
 */
package com.soldavex.appinformation.models;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.analytics.ZalbetiaManager;
import com.soldavex.core.base.repository.AnalyticsSalesforceService;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No instance is cached here, so every get call on this Factory yields a newly constructed
 * AppInformationViewModel.
 */
public final class AppInformationViewModel_Factory implements Factory<AppInformationViewModel> {
  /**
   * Each of the seven provider fields is final and set once by the constructor, and their order
   * matches the parameter order of the view model constructor.
   */
  private final Provider<Application> appProvider;

  private final Provider<AnalyticsSalesforceService> analyticsSalesforceServiceProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * The constructor is private, so create is the only way to build a factory from outside this
   * class.
   */
  private AppInformationViewModel_Factory(Provider<Application> appProvider,
      Provider<AnalyticsSalesforceService> analyticsSalesforceServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.appProvider = appProvider;
    this.analyticsSalesforceServiceProvider = analyticsSalesforceServiceProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public AppInformationViewModel get() {
    // Providers are queried left to right on each call, so any work or side effects in their get
    // methods run every time a view model is requested.
    return newInstance(appProvider.get(), analyticsSalesforceServiceProvider.get(), userProfileRepositoryProvider.get(), coreAmplitudeManagerProvider.get(), zalbetiaManagerProvider.get(), debugToolPreferencesProvider.get(), defaultDispatcherProvider.get());
  }

  public static AppInformationViewModel_Factory create(Provider<Application> appProvider,
      Provider<AnalyticsSalesforceService> analyticsSalesforceServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new AppInformationViewModel_Factory(appProvider, analyticsSalesforceServiceProvider, userProfileRepositoryProvider, coreAmplitudeManagerProvider, zalbetiaManagerProvider, debugToolPreferencesProvider, defaultDispatcherProvider);
  }

  /**
   * This static entry point bypasses the providers. Values are forwarded by position, so the
   * argument order here must stay aligned with the AppInformationViewModel constructor.
   */
  public static AppInformationViewModel newInstance(Application app,
      AnalyticsSalesforceService analyticsSalesforceService,
      UserProfileRepository userProfileRepository, CoreAmplitudeManager coreAmplitudeManager,
      ZalbetiaManager zalbetiaManager, DebugToolPreferences debugToolPreferences,
      CoroutineDispatcher defaultDispatcher) {
    return new AppInformationViewModel(app, analyticsSalesforceService, userProfileRepository, coreAmplitudeManager, zalbetiaManager, debugToolPreferences, defaultDispatcher);
  }
}
