/*
 * Builds the ProductReturnLoggingRepository binding from the AppDatabase and a
 * ReturnToolSalesforceService through RepositoryModule.provideProductReturnLoggingRepository.
 * create stores the module and both providers. Each get() resolves them, database first, and calls
 * the static provideProductReturnLoggingRepository, which rejects a null result. No instance is
 * kept, so each get() calls the module again.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideProductReturnLoggingRepositoryFactory implements Factory<com.soldavex.returntool.repository.ProductReturnLoggingRepository> {
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  private final Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider;

  /**
   * Holds a ReturnToolSalesforceService, which becomes the module method's second argument.
   */
  private final Provider<com.soldavex.returntool.network.ReturnToolSalesforceService> salesforceWebServiceProvider;

  private RepositoryModule_ProvideProductReturnLoggingRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider, Provider<com.soldavex.returntool.network.ReturnToolSalesforceService> salesforceWebServiceProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.salesforceWebServiceProvider = salesforceWebServiceProvider;
  }

  @Override
  public com.soldavex.returntool.repository.ProductReturnLoggingRepository get() {
    // Both providers are resolved only here, so neither dependency is requested from its provider
    // before a repository is.
    return provideProductReturnLoggingRepository(module, appDatabaseProvider.get(), salesforceWebServiceProvider.get());
  }

  public static RepositoryModule_ProvideProductReturnLoggingRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider, Provider<com.soldavex.returntool.network.ReturnToolSalesforceService> salesforceWebServiceProvider) {
    return new RepositoryModule_ProvideProductReturnLoggingRepositoryFactory(module, appDatabaseProvider, salesforceWebServiceProvider);
  }

  /**
   * Usable without a factory instance; a null from the module becomes a NullPointerException via
   * checkNotNullFromProvides.
   */
  public static com.soldavex.returntool.repository.ProductReturnLoggingRepository provideProductReturnLoggingRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, com.soldavex.partnernet.app.database.AppDatabase appDatabase, com.soldavex.returntool.network.ReturnToolSalesforceService salesforceWebService) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductReturnLoggingRepository(appDatabase, salesforceWebService));
  }
}
