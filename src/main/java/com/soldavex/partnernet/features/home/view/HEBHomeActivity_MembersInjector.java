/*
 * Fills the fields of an HEBHomeActivity that already exists, instead of constructing one.
 * injectMembers takes one value from each of the eleven providers and writes them in a fixed
 * order: three base-activity fields, one HEBBioAuthActivity field, then the seven fields declared
 * on HEBHomeActivity. It writes those last seven through this class's static inject methods.
 * HEBHomeActivity_Factory.get calls the same static methods, so both paths share one assignment
 * for each field. The InjectedFieldSignature strings record the field each static method assigns
 * and have to stay in step with it.
 */
package com.soldavex.partnernet.features.home.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.cache.NetworkCache;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.core.utils.DeepLinkUtil;
import com.soldavex.core.utils.RemoteConfigUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.partnernet.app.database.AppDatabase;
import com.soldavex.partnernet.base.activity.BaseActivity_MembersInjector;
import com.soldavex.partnernet.base.activity.HEBBioAuthActivity_MembersInjector;
import com.soldavex.partnernet.features.home.repository.SalesforceHealthCheckRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Its only state is the final providers, set once in the constructor, so one instance can inject
 * any number of activities.
 */
public final class HEBHomeActivity_MembersInjector implements MembersInjector<HEBHomeActivity> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<SalesforceHealthCheckRepository> salesforceHealthCheckRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  private final Provider<RemoteConfigUtil> appUpdateUtilProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  private final Provider<DeepLinkUtil> deepLinkUtilProvider;

  /**
   * Private, so instances come only from create. It stores the references without checking them,
   * so a null provider is noticed only when injectMembers calls its get.
   */
  private HEBHomeActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<SalesforceHealthCheckRepository> salesforceHealthCheckRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<RemoteConfigUtil> appUpdateUtilProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<NetworkCache> networkCacheProvider, Provider<DeepLinkUtil> deepLinkUtilProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.salesforceHealthCheckRepositoryProvider = salesforceHealthCheckRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
    this.appUpdateUtilProvider = appUpdateUtilProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.networkCacheProvider = networkCacheProvider;
    this.deepLinkUtilProvider = deepLinkUtilProvider;
  }

  /**
   * Returns the MembersInjector interface type rather than this class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<HEBHomeActivity> create(
      Provider<AppDatabase> appDatabaseProvider, Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<SalesforceHealthCheckRepository> salesforceHealthCheckRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<RemoteConfigUtil> appUpdateUtilProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<NetworkCache> networkCacheProvider, Provider<DeepLinkUtil> deepLinkUtilProvider) {
    return new HEBHomeActivity_MembersInjector(appDatabaseProvider, sharedPrefsUtilProvider, salesforceHealthCheckRepositoryProvider, analyticsRepositoryProvider, coreAmplitudeManagerProvider, appUpdateUtilProvider, webContentUtilProvider, viewModelFactoryProvider, exceptionHandlerProvider, networkCacheProvider, deepLinkUtilProvider);
  }

  @Override
  public void injectMembers(HEBHomeActivity instance) {
    // The superclass fields are written first, then the subclass fields. This is the same order
    // HEBHomeActivity_Factory.get uses.
    BaseActivity_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    BaseActivity_MembersInjector.injectSharedPrefsUtil(instance, sharedPrefsUtilProvider.get());
    BaseActivity_MembersInjector.injectSalesforceHealthCheckRepository(instance, salesforceHealthCheckRepositoryProvider.get());
    HEBBioAuthActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    // These unqualified calls resolve to this class's own static setters below.
    injectCoreAmplitudeManager(instance, coreAmplitudeManagerProvider.get());
    injectAppUpdateUtil(instance, appUpdateUtilProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectNetworkCache(instance, networkCacheProvider.get());
    injectDeepLinkUtil(instance, deepLinkUtilProvider.get());
  }

  /**
   * Each static setter does a single direct field assignment with no null check, so a null value
   * is stored as given.
   */
  @InjectedFieldSignature("com.soldavex.partnernet.features.home.view.HEBHomeActivity.coreAmplitudeManager")
  public static void injectCoreAmplitudeManager(HEBHomeActivity instance,
      CoreAmplitudeManager coreAmplitudeManager) {
    instance.coreAmplitudeManager = coreAmplitudeManager;
  }

  /**
   * The parameter type is RemoteConfigUtil even though the field is named appUpdateUtil. The
   * signature string names that field.
   */
  @InjectedFieldSignature("com.soldavex.partnernet.features.home.view.HEBHomeActivity.appUpdateUtil")
  public static void injectAppUpdateUtil(HEBHomeActivity instance,
      RemoteConfigUtil appUpdateUtil) {
    instance.appUpdateUtil = appUpdateUtil;
  }

  @InjectedFieldSignature("com.soldavex.partnernet.features.home.view.HEBHomeActivity.webContentUtil")
  public static void injectWebContentUtil(HEBHomeActivity instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }

  /**
   * Stores the ViewModelProvider.Factory given. This class does not create any view model.
   */
  @InjectedFieldSignature("com.soldavex.partnernet.features.home.view.HEBHomeActivity.viewModelFactory")
  public static void injectViewModelFactory(HEBHomeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.soldavex.partnernet.features.home.view.HEBHomeActivity.exceptionHandler")
  public static void injectExceptionHandler(HEBHomeActivity instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  /**
   * Writes the NetworkCache reference into the activity's networkCache field.
   */
  @InjectedFieldSignature("com.soldavex.partnernet.features.home.view.HEBHomeActivity.networkCache")
  public static void injectNetworkCache(HEBHomeActivity instance, NetworkCache networkCache) {
    instance.networkCache = networkCache;
  }

  @InjectedFieldSignature("com.soldavex.partnernet.features.home.view.HEBHomeActivity.deepLinkUtil")
  public static void injectDeepLinkUtil(HEBHomeActivity instance, DeepLinkUtil deepLinkUtil) {
    // This is the last of the seven home-activity setters, and it is also the last field written
    // in both injectMembers and HEBHomeActivity_Factory.get.
    instance.deepLinkUtil = deepLinkUtil;
  }
}
