/*
 * Fills the injected fields of an HEBBioAuthActivity, which is passed where a BaseActivity is
 * expected and so is assignable to it. injectMembers first sets the three BaseActivity fields
 * through BaseActivity_MembersInjector's static methods. It then sets analyticsRepository with
 * this class's own method. Each of the four providers is read once per injectMembers call, and
 * create only stores them.
 */
package com.soldavex.partnernet.base.activity;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.partnernet.app.database.AppDatabase;
import com.soldavex.partnernet.features.home.repository.SalesforceHealthCheckRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class HEBBioAuthActivity_MembersInjector implements MembersInjector<HEBBioAuthActivity> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<SalesforceHealthCheckRepository> salesforceHealthCheckRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private HEBBioAuthActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<SalesforceHealthCheckRepository> salesforceHealthCheckRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.salesforceHealthCheckRepositoryProvider = salesforceHealthCheckRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Uses BaseActivity_MembersInjector's static setters, not an instance of it, so only this
   * class's providers are read. The base fields are set in the same order as in that class, before
   * analyticsRepository.
   */
  @Override
  public void injectMembers(HEBBioAuthActivity instance) {
    BaseActivity_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    BaseActivity_MembersInjector.injectSharedPrefsUtil(instance, sharedPrefsUtilProvider.get());
    BaseActivity_MembersInjector.injectSalesforceHealthCheckRepository(instance, salesforceHealthCheckRepositoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  /**
   * The four providers are stored as given. Passing them in the wrong order would not compile,
   * because each has a distinct type.
   */
  public static MembersInjector<HEBBioAuthActivity> create(
      Provider<AppDatabase> appDatabaseProvider, Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<SalesforceHealthCheckRepository> salesforceHealthCheckRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new HEBBioAuthActivity_MembersInjector(appDatabaseProvider, sharedPrefsUtilProvider, salesforceHealthCheckRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Sets the one field declared on HEBBioAuthActivity itself. Like the base setters, it assigns
   * the value without checks.
   */
  @InjectedFieldSignature("com.soldavex.partnernet.base.activity.HEBBioAuthActivity.analyticsRepository")
  public static void injectAnalyticsRepository(HEBBioAuthActivity instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
