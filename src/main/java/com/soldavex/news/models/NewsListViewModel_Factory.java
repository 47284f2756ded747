/*
 * Builds NewsListViewModel instances for Dagger from providers of FeedRepository and
 * BrightcoveRepository. The create method only stores both providers. The get method reads them in
 * order, feed repository first, and passes the results to newInstance. The newInstance method runs
 * the constructor and also serves callers that already hold both repositories.
 */
package com.soldavex.news.models;

import com.soldavex.core.features.video.BrightcoveRepository;
import com.soldavex.news.repository.FeedRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewsListViewModel_Factory implements Factory<NewsListViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<BrightcoveRepository> brightcoveRepositoryProvider;

  private NewsListViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<BrightcoveRepository> brightcoveRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.brightcoveRepositoryProvider = brightcoveRepositoryProvider;
  }

  @Override
  public NewsListViewModel get() {
    // Each get constructs a fresh view model and calls both providers every time, so their scoping
    // decides whether the repositories are shared.
    return newInstance(feedRepositoryProvider.get(), brightcoveRepositoryProvider.get());
  }

  public static NewsListViewModel_Factory create(Provider<FeedRepository> feedRepositoryProvider,
      Provider<BrightcoveRepository> brightcoveRepositoryProvider) {
    return new NewsListViewModel_Factory(feedRepositoryProvider, brightcoveRepositoryProvider);
  }

  public static NewsListViewModel newInstance(FeedRepository feedRepository,
      BrightcoveRepository brightcoveRepository) {
    return new NewsListViewModel(feedRepository, brightcoveRepository);
  }
}
