/*
 * Sets the three injected fields of a BaseActivity from providers. create wraps the providers in a
 * private instance. injectMembers calls get() on each provider in turn and passes the value to the
 * matching static inject method, which does a plain field assignment. The static methods are
 * public and are reused by HEBBioAuthActivity_MembersInjector for the same fields on its own
 * instances.
 */
package com.soldavex.partnernet.base.activity;

import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.partnernet.app.database.AppDatabase;
import com.soldavex.partnernet.features.home.repository.SalesforceHealthCheckRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<SalesforceHealthCheckRepository> salesforceHealthCheckRepositoryProvider;

  private BaseActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<SalesforceHealthCheckRepository> salesforceHealthCheckRepositoryProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.salesforceHealthCheckRepositoryProvider = salesforceHealthCheckRepositoryProvider;
  }

  /**
   * Sets appDatabase, then sharedPrefsUtil, then salesforceHealthCheckRepository. Each provider is
   * queried once per call.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectSharedPrefsUtil(instance, sharedPrefsUtilProvider.get());
    injectSalesforceHealthCheckRepository(instance, salesforceHealthCheckRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<BaseActivity> create(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<SalesforceHealthCheckRepository> salesforceHealthCheckRepositoryProvider) {
    return new BaseActivity_MembersInjector(appDatabaseProvider, sharedPrefsUtilProvider, salesforceHealthCheckRepositoryProvider);
  }

  /**
   * Static and public, so another injector can set this BaseActivity field without holding an
   * instance of this class. The value is stored without checks.
   */
  @InjectedFieldSignature("com.soldavex.partnernet.base.activity.BaseActivity.appDatabase")
  public static void injectAppDatabase(BaseActivity instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  @InjectedFieldSignature("com.soldavex.partnernet.base.activity.BaseActivity.sharedPrefsUtil")
  public static void injectSharedPrefsUtil(BaseActivity instance,
      SharedPrefsUtil sharedPrefsUtil) {
    instance.sharedPrefsUtil = sharedPrefsUtil;
  }

  @InjectedFieldSignature("com.soldavex.partnernet.base.activity.BaseActivity.salesforceHealthCheckRepository")
  public static void injectSalesforceHealthCheckRepository(BaseActivity instance,
      SalesforceHealthCheckRepository salesforceHealthCheckRepository) {
    instance.salesforceHealthCheckRepository = salesforceHealthCheckRepository;
  }
}
