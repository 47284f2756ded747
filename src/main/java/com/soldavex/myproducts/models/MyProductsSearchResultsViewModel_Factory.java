/*
 * Builds MyProductsSearchResultsViewModel instances for Dagger from saved state, the products
 * repository and a loading helper. create() stores one provider for each dependency. Every get()
 * pulls a value from each provider and passes the three to newInstance(), which calls the
 * constructor.
 */
package com.soldavex.myproducts.models;

import androidx.lifecycle.SavedStateHandle;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myproducts.repository.MyProductsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProductsSearchResultsViewModel_Factory implements Factory<MyProductsSearchResultsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MyProductsRepository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private MyProductsSearchResultsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyProductsRepository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
  }

  @Override
  public MyProductsSearchResultsViewModel get() {
    // Arguments are evaluated left to right, so the saved-state provider is asked first and the
    // loading helper provider last, and each call builds a new view model.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), loadingUtilProvider.get());
  }

  public static MyProductsSearchResultsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyProductsRepository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    return new MyProductsSearchResultsViewModel_Factory(savedStateHandleProvider, repositoryProvider, loadingUtilProvider);
  }

  /**
   * Builds the view model from ready objects, bypassing the providers.
   */
  public static MyProductsSearchResultsViewModel newInstance(
      SavedStateHandle savedStateHandle, MyProductsRepository repository,
      ViewModelLoadingUtil loadingUtil) {
    return new MyProductsSearchResultsViewModel(savedStateHandle, repository, loadingUtil);
  }
}
