/*
 * Assembles a UserProfileRepository from a core web service, the AppDatabase, DebugToolPreferences
 * and an AnalyticsRepository via RepositoryModule.providesUserProfileRepository. The four
 * providers are kept until get, which resolves them in constructor order and hands the values to
 * the module. create is the public way to construct the factory. The tools repository factory
 * takes UserProfileRepository as one of its inputs, so when it is wired to this factory its get
 * runs this chain as well.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.network.CoreSalesforceWebService;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.partnernet.app.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesUserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  private final RepositoryModule module;

  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private RepositoryModule_ProvidesUserProfileRepositoryFactory(RepositoryModule module,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.module = module;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Each call resolves all four providers and invokes the module again without caching. A null
   * return becomes a NullPointerException from Preconditions instead of a null repository.
   */
  @Override
  public UserProfileRepository get() {
    return Preconditions.checkNotNullFromProvides(module.providesUserProfileRepository(coreSalesforceWebServiceProvider.get(), appDatabaseProvider.get(), debugToolPreferencesProvider.get(), analyticsRepositoryProvider.get()));
  }

  public static RepositoryModule_ProvidesUserProfileRepositoryFactory create(RepositoryModule module,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new RepositoryModule_ProvidesUserProfileRepositoryFactory(module, coreSalesforceWebServiceProvider, appDatabaseProvider, debugToolPreferencesProvider, analyticsRepositoryProvider);
  }

  /**
   * Takes the four dependencies positionally, in the module method's order, and applies the same
   * null check. No provider is touched.
   */
  public static UserProfileRepository providesUserProfileRepository(RepositoryModule instance,
      CoreSalesforceWebService coreSalesforceWebService, AppDatabase appDatabase,
      DebugToolPreferences debugToolPreferences, AnalyticsRepository analyticsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserProfileRepository(coreSalesforceWebService, appDatabase, debugToolPreferences, analyticsRepository));
  }
}
