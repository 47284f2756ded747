/*
 * Builds a ProductReturnRepository by handing a database and a return-tool web service to
 * RepositoryModule.provideProductReturnRepository. Callers get the factory through create, keep
 * it, and call get whenever a repository is needed. The static method serves callers that already
 * hold both dependencies.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.partnernet.app.database.AppDatabase;
import com.soldavex.returntool.network.ReturnToolSalesforceService;
import com.soldavex.returntool.repository.ProductReturnRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideProductReturnRepositoryFactory implements Factory<ProductReturnRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ReturnToolSalesforceService> salesforceWebServiceProvider;

  private RepositoryModule_ProvideProductReturnRepositoryFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ReturnToolSalesforceService> salesforceWebServiceProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.salesforceWebServiceProvider = salesforceWebServiceProvider;
  }

  /**
   * Each call asks both providers for a value, the database first and then the service, following
   * Java's left-to-right argument order. It then invokes the module again, since nothing is cached
   * here. A null result from the module throws NullPointerException instead of being returned.
   */
  @Override
  public ProductReturnRepository get() {
    return Preconditions.checkNotNullFromProvides(module.provideProductReturnRepository(appDatabaseProvider.get(), salesforceWebServiceProvider.get()));
  }

  public static RepositoryModule_ProvideProductReturnRepositoryFactory create(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ReturnToolSalesforceService> salesforceWebServiceProvider) {
    return new RepositoryModule_ProvideProductReturnRepositoryFactory(module, appDatabaseProvider, salesforceWebServiceProvider);
  }

  public static ProductReturnRepository provideProductReturnRepository(RepositoryModule instance,
      AppDatabase appDatabase, ReturnToolSalesforceService salesforceWebService) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductReturnRepository(appDatabase, salesforceWebService));
  }
}
