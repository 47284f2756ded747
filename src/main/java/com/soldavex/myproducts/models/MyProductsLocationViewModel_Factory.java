/*
 * Builds MyProductsLocationViewModel instances for Dagger. create() captures providers for the
 * repository and the coroutine dispatcher. Each get() pulls one value from each provider and
 * passes them to newInstance(), which calls the constructor.
 */
package com.soldavex.myproducts.models;

import com.soldavex.myproducts.repository.MyProductsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MyProductsLocationViewModel_Factory implements Factory<MyProductsLocationViewModel> {
  private final Provider<MyProductsRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private MyProductsLocationViewModel_Factory(Provider<MyProductsRepository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public MyProductsLocationViewModel get() {
    // Arguments are evaluated left to right, so the repository provider is asked before the
    // dispatcher provider, and every call constructs a new view model.
    return newInstance(repositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static MyProductsLocationViewModel_Factory create(
      Provider<MyProductsRepository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new MyProductsLocationViewModel_Factory(repositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Lets callers build the view model from ready objects without going through any providers.
   */
  public static MyProductsLocationViewModel newInstance(MyProductsRepository repository,
      CoroutineDispatcher defaultDispatcher) {
    return new MyProductsLocationViewModel(repository, defaultDispatcher);
  }
}
