/*
 * Builds the news FeedRepository by resolving a NewsFeedSalesforceService and the AppDatabase and
 * passing both to RepositoryModule.provideNewsRepository. Only the providers are stored, and get()
 * resolves them on every call. The call goes through the static provideNewsRepository, which
 * rejects a null result.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideNewsRepositoryFactory implements Factory<com.soldavex.news.repository.FeedRepository> {
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  private final Provider<com.soldavex.news.repository.NewsFeedSalesforceService> feedSalesforceServiceProvider;

  private final Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider;

  /**
   * Takes the feed service provider before the database provider; create() and the module call
   * keep that same order.
   */
  private RepositoryModule_ProvideNewsRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.news.repository.NewsFeedSalesforceService> feedSalesforceServiceProvider, Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.feedSalesforceServiceProvider = feedSalesforceServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public com.soldavex.news.repository.FeedRepository get() {
    // Each call resolves the feed service and then the database, and asks the module for a fresh
    // repository.
    return provideNewsRepository(module, feedSalesforceServiceProvider.get(), appDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideNewsRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.news.repository.NewsFeedSalesforceService> feedSalesforceServiceProvider, Provider<com.soldavex.partnernet.app.database.AppDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvideNewsRepositoryFactory(module, feedSalesforceServiceProvider, appDatabaseProvider);
  }

  public static com.soldavex.news.repository.FeedRepository provideNewsRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, com.soldavex.news.repository.NewsFeedSalesforceService feedSalesforceService, com.soldavex.partnernet.app.database.AppDatabase appDatabase) {
    // Lets a null from the module fail at once with a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsRepository(feedSalesforceService, appDatabase));
  }
}
