/*
 * Supplies ProductFeedbackViewModel instances to Dagger from six providers: the application, a
 * SavedStateHandle, the feedback entry repository, an analytics manager, a coroutine dispatcher
 * and a loading helper. create stores the providers, and get pulls one value from each and hands
 * them to newInstance. newInstance can also be called directly with values the caller already
 * holds.
 */
package com.soldavex.productfeedback.models;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.productfeedback.repository.ProductFeedbackEntryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFeedbackViewModel_Factory implements Factory<ProductFeedbackViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<ProductFeedbackEntryRepository> repositoryProvider;

  private final Provider<CoreAmplitudeManager> amplitudeManagerProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private ProductFeedbackViewModel_Factory(
      Provider<Application> appProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<ProductFeedbackEntryRepository> repositoryProvider,
      Provider<CoreAmplitudeManager> amplitudeManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    this.appProvider = appProvider;
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.loadingUtilProvider = loadingUtilProvider;
  }

  @Override
  public ProductFeedbackViewModel get() {
    // The six values are fetched left to right in the order the constructor takes them, and each
    // call builds a new view model from whatever the providers return at that moment.
    return newInstance(appProvider.get(), stateProvider.get(), repositoryProvider.get(),
        amplitudeManagerProvider.get(), defaultDispatcherProvider.get(), loadingUtilProvider.get());
  }

  // The constructor is private, so instances come only through this method. The providers are
  // stored, not called, so no dependency is resolved until get runs.
  public static ProductFeedbackViewModel_Factory create(
      Provider<Application> appProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<ProductFeedbackEntryRepository> repositoryProvider,
      Provider<CoreAmplitudeManager> amplitudeManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    return new ProductFeedbackViewModel_Factory(appProvider, stateProvider, repositoryProvider,
        amplitudeManagerProvider, defaultDispatcherProvider, loadingUtilProvider);
  }

  // Calls the constructor directly with no provider lookups, so code that already holds the
  // dependencies can build a view model without a factory instance.
  public static ProductFeedbackViewModel newInstance(
      Application app, SavedStateHandle state,
      ProductFeedbackEntryRepository repository, CoreAmplitudeManager amplitudeManager,
      CoroutineDispatcher defaultDispatcher, ViewModelLoadingUtil loadingUtil) {
    return new ProductFeedbackViewModel(app, state, repository,
        amplitudeManager, defaultDispatcher, loadingUtil);
  }
}
