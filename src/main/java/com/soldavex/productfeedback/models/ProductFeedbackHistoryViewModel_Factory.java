/*
 * Builds ProductFeedbackHistoryViewModel instances for Dagger. create stores a repository
 * provider, and each get call asks that provider for a repository and passes it to newInstance,
 * which calls the view model constructor.
 */
package com.soldavex.productfeedback.models;

import com.soldavex.productfeedback.repository.ProductFeedbackEntryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFeedbackHistoryViewModel_Factory implements Factory<ProductFeedbackHistoryViewModel> {
  private final Provider<ProductFeedbackEntryRepository> repositoryProvider;

  private ProductFeedbackHistoryViewModel_Factory(
      Provider<ProductFeedbackEntryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductFeedbackHistoryViewModel get() {
    // A repository is requested on every call, so whether instances are shared depends on the
    // binding behind the provider, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static ProductFeedbackHistoryViewModel_Factory create(
      Provider<ProductFeedbackEntryRepository> repositoryProvider) {
    return new ProductFeedbackHistoryViewModel_Factory(repositoryProvider);
  }

  public static ProductFeedbackHistoryViewModel newInstance(
      ProductFeedbackEntryRepository repository) {
    return new ProductFeedbackHistoryViewModel(repository);
  }
}
