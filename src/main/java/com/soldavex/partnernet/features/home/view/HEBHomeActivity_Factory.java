/*
 * Builds a ready-to-use HEBHomeActivity. create stores one Provider per dependency, and each get
 * call makes a new activity through newInstance and then fills its eleven fields from those
 * providers. The fields are filled in a fixed order: the three from BaseActivity_MembersInjector
 * first, then the one from HEBBioAuthActivity_MembersInjector, then the seven set by
 * HEBHomeActivity_MembersInjector's static methods. Each get calls every provider's get once, so
 * whether a dependency is shared between activities depends only on the providers passed to
 * create.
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

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds no mutable state, only the eleven final providers, so one factory can serve any number of
 * get calls.
 */
public final class HEBHomeActivity_Factory implements Factory<HEBHomeActivity> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<SalesforceHealthCheckRepository> salesforceHealthCheckRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  /**
   * Despite its name, this provider supplies a RemoteConfigUtil, which get writes into the
   * activity's appUpdateUtil field.
   */
  private final Provider<RemoteConfigUtil> appUpdateUtilProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  private final Provider<DeepLinkUtil> deepLinkUtilProvider;

  /**
   * Private, so instances come only from create. It stores the references without checking them,
   * so a null provider fails only when get first calls it.
   */
  private HEBHomeActivity_Factory(Provider<AppDatabase> appDatabaseProvider,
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

  @Override
  public HEBHomeActivity get() {
    // The activity starts with all eleven fields unset, and each of them is filled by the calls
    // below before the method returns.
    HEBHomeActivity instance = newInstance();
    // Fields declared on the base activity types are written before the home activity's own
    // fields, matching the order used by HEBHomeActivity_MembersInjector.injectMembers.
    BaseActivity_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    BaseActivity_MembersInjector.injectSharedPrefsUtil(instance, sharedPrefsUtilProvider.get());
    BaseActivity_MembersInjector.injectSalesforceHealthCheckRepository(instance, salesforceHealthCheckRepositoryProvider.get());
    HEBBioAuthActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    // These static setters are the same ones injectMembers uses, so a change to a field assignment
    // affects both construction paths.
    HEBHomeActivity_MembersInjector.injectCoreAmplitudeManager(instance, coreAmplitudeManagerProvider.get());
    HEBHomeActivity_MembersInjector.injectAppUpdateUtil(instance, appUpdateUtilProvider.get());
    HEBHomeActivity_MembersInjector.injectWebContentUtil(instance, webContentUtilProvider.get());
    HEBHomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    HEBHomeActivity_MembersInjector.injectExceptionHandler(instance, exceptionHandlerProvider.get());
    HEBHomeActivity_MembersInjector.injectNetworkCache(instance, networkCacheProvider.get());
    HEBHomeActivity_MembersInjector.injectDeepLinkUtil(instance, deepLinkUtilProvider.get());
    // Each call returns a separate activity object, filled with whatever the providers returned on
    // this call.
    return instance;
  }

  /**
   * Static entry point that wraps the constructor. Every parameter has a distinct Provider type,
   * so passing two arguments in the wrong order fails to compile rather than mixing up
   * dependencies.
   */
  public static HEBHomeActivity_Factory create(
      Provider<AppDatabase> appDatabaseProvider, Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<SalesforceHealthCheckRepository> salesforceHealthCheckRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<RemoteConfigUtil> appUpdateUtilProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<NetworkCache> networkCacheProvider, Provider<DeepLinkUtil> deepLinkUtilProvider) {
    return new HEBHomeActivity_Factory(appDatabaseProvider, sharedPrefsUtilProvider, salesforceHealthCheckRepositoryProvider, analyticsRepositoryProvider, coreAmplitudeManagerProvider, appUpdateUtilProvider, webContentUtilProvider, viewModelFactoryProvider, exceptionHandlerProvider, networkCacheProvider, deepLinkUtilProvider);
  }

  /**
   * Only calls the no-argument constructor and fills no fields. A caller that uses it directly
   * gets a bare activity and must inject the fields itself.
   */
  public static HEBHomeActivity newInstance() {
    return new HEBHomeActivity();
  }
}
