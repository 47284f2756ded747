/*
 * Builds MyProductsItemDetailsViewModel instances from three providers: the repository, the
 * loading utility and the analytics repository. create stores them in final fields. Each get
 * resolves them in turn and passes the values to newInstance, the only place here that invokes the
 * constructor.
 */
package com.soldavex.myproducts.models.myproductsitemdetails;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myproducts.repository.MyProductsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProductsItemDetailsViewModel_Factory implements Factory<MyProductsItemDetailsViewModel> {
  private final Provider<MyProductsRepository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private MyProductsItemDetailsViewModel_Factory(Provider<MyProductsRepository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public MyProductsItemDetailsViewModel get() {
    // Nothing is cached, so each get produces a separate ViewModel, with arguments in constructor
    // order.
    return newInstance(repositoryProvider.get(), loadingUtilProvider.get(), analyticsRepositoryProvider.get());
  }

  /**
   * With the constructor private, this is how outside code obtains the factory.
   */
  public static MyProductsItemDetailsViewModel_Factory create(
      Provider<MyProductsRepository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new MyProductsItemDetailsViewModel_Factory(repositoryProvider, loadingUtilProvider, analyticsRepositoryProvider);
  }

  /**
   * Takes plain values, so callers already holding the dependencies can skip the providers.
   */
  public static MyProductsItemDetailsViewModel newInstance(MyProductsRepository repository,
      ViewModelLoadingUtil loadingUtil, AnalyticsRepository analyticsRepository) {
    return new MyProductsItemDetailsViewModel(repository, loadingUtil, analyticsRepository);
  }
}
