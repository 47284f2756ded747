/*
 * Builds a LocationsRepository from three dependencies: an AppDatabase, a web service and a
 * NetworkCache. create stores the module and the three providers. get resolves each provider and
 * forwards the values, in parameter order, to the static method, which calls the module and
 * rejects a null result.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.core.cache.NetworkCache;
import com.soldavex.core.features.storeLocations.repository.LocationsRepository;
import com.soldavex.core.network.CoreSalesforceWebService;
import com.soldavex.partnernet.app.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideHebStoreLocationsRepositoryFactory implements Factory<LocationsRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<CoreSalesforceWebService> salesforceWebServiceProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  private RepositoryModule_ProvideHebStoreLocationsRepositoryFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<CoreSalesforceWebService> salesforceWebServiceProvider,
      Provider<NetworkCache> networkCacheProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.salesforceWebServiceProvider = salesforceWebServiceProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  @Override
  public LocationsRepository get() {
    // The arguments follow the static method's parameter order: database, then web service, then
    // cache. A fresh value is fetched from each provider on every call.
    return provideHebStoreLocationsRepository(module, appDatabaseProvider.get(), salesforceWebServiceProvider.get(), networkCacheProvider.get());
  }

  /**
   * create only stores the providers and calls none of them; they are resolved later, in get.
   */
  public static RepositoryModule_ProvideHebStoreLocationsRepositoryFactory create(
      RepositoryModule module, Provider<AppDatabase> appDatabaseProvider,
      Provider<CoreSalesforceWebService> salesforceWebServiceProvider,
      Provider<NetworkCache> networkCacheProvider) {
    return new RepositoryModule_ProvideHebStoreLocationsRepositoryFactory(module, appDatabaseProvider, salesforceWebServiceProvider, networkCacheProvider);
  }

  public static LocationsRepository provideHebStoreLocationsRepository(RepositoryModule instance,
      AppDatabase appDatabase, CoreSalesforceWebService salesforceWebService,
      NetworkCache networkCache) {
    // A null repository from the module method ends in a NullPointerException here, so consumers
    // never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideHebStoreLocationsRepository(appDatabase, salesforceWebService, networkCache));
  }
}
