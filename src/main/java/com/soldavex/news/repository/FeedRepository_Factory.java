/*
 * Builds FeedRepository instances for Dagger from providers of NewsDao and
 * NewsFeedSalesforceService. Neither provider is touched until get, which resolves the DAO and
 * then the service and passes both to newInstance. The newInstance method holds the only
 * constructor call and can be used directly with ready dependencies.
 */
package com.soldavex.news.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedRepository_Factory implements Factory<FeedRepository> {
  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<NewsFeedSalesforceService> feedSalesforceServiceProvider;

  private FeedRepository_Factory(Provider<NewsDao> newsDaoProvider,
      Provider<NewsFeedSalesforceService> feedSalesforceServiceProvider) {
    this.newsDaoProvider = newsDaoProvider;
    this.feedSalesforceServiceProvider = feedSalesforceServiceProvider;
  }

  @Override
  public FeedRepository get() {
    // A new FeedRepository is constructed on every call to get.
    return newInstance(newsDaoProvider.get(), feedSalesforceServiceProvider.get());
  }

  public static FeedRepository_Factory create(Provider<NewsDao> newsDaoProvider,
      Provider<NewsFeedSalesforceService> feedSalesforceServiceProvider) {
    return new FeedRepository_Factory(newsDaoProvider, feedSalesforceServiceProvider);
  }

  public static FeedRepository newInstance(NewsDao newsDao,
      NewsFeedSalesforceService feedSalesforceService) {
    return new FeedRepository(newsDao, feedSalesforceService);
  }
}
