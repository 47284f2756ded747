/*
 * Supplies a MySuppliesRepository by resolving the AppDatabase, the MySupplies Salesforce service
 * and the core Salesforce web service and passing them to
 * RepositoryModule.provideMySuppliesRepository. Only providers are stored, so the database and
 * services are requested when get() runs, not when the factory is created. The static
 * provideMySuppliesRepository is the single call into the module and throws if the module returns
 * null.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideMySuppliesRepositoryFactory implements Factory<com.soldavex.mysupplies.repository.MySuppliesRepository> {
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  /**
   * The database provider is asked for a value on each get(), in first position ahead of both
   * services.
   */
  private final Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider;

  private final Provider<com.soldavex.mysupplies.repository.MySuppliesSalesforceService> mySuppliesSalesforceServiceProvider;

  private final Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  /**
   * Private; instances come only from create(), and the three providers are stored without being
   * resolved.
   */
  private RepositoryModule_ProvideMySuppliesRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider, Provider<com.soldavex.mysupplies.repository.MySuppliesSalesforceService> mySuppliesSalesforceServiceProvider, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.mySuppliesSalesforceServiceProvider = mySuppliesSalesforceServiceProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
  }

  @Override
  public com.soldavex.mysupplies.repository.MySuppliesRepository get() {
    // Each call resolves the database, then the supplies service, then the core service, and asks
    // the module for a new repository; nothing is cached here.
    return provideMySuppliesRepository(module, appDatabaseProvider.get(), mySuppliesSalesforceServiceProvider.get(), coreSalesforceWebServiceProvider.get());
  }

  /**
   * Builds a factory for the given module and providers, in the same order as the constructor.
   */
  public static RepositoryModule_ProvideMySuppliesRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider, Provider<com.soldavex.mysupplies.repository.MySuppliesSalesforceService> mySuppliesSalesforceServiceProvider, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider) {
    return new RepositoryModule_ProvideMySuppliesRepositoryFactory(module, appDatabaseProvider, mySuppliesSalesforceServiceProvider, coreSalesforceWebServiceProvider);
  }

  public static com.soldavex.mysupplies.repository.MySuppliesRepository provideMySuppliesRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, com.soldavex.partnernet.app.database.AppDatabase appDatabase, com.soldavex.mysupplies.repository.MySuppliesSalesforceService mySuppliesSalesforceService, com.soldavex.core.network.CoreSalesforceWebService coreSalesforceWebService) {
    // Throws a NullPointerException if the module method returns null, so get() never hands out a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideMySuppliesRepository(appDatabase, mySuppliesSalesforceService, coreSalesforceWebService));
  }
}
