/*
 * Builds IpmReportingViewModel instances for Dagger from six providers, one for each constructor
 * argument. The create method stores the providers once. Each get call then asks every provider
 * for a value and hands the values to newInstance, which calls the constructor in the same order.
 * Nothing is cached here, so two view models share a repository or dispatcher only if the
 * providers themselves return the same object.
 */
package com.soldavex.core.features.ipm.models.viewModels;

import android.app.Application;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.features.ipm.repository.IpmRepository;
import com.soldavex.core.utils.ViewModelLoadingUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IpmReportingViewModel_Factory implements Factory<IpmReportingViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<IpmRepository> ipmRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  /**
   * Two providers share the CoroutineDispatcher type, so the compiler cannot catch a mix-up. Which
   * dispatcher fills which slot depends only on argument position in create, and swapping them
   * would swap IO work with default work.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private IpmReportingViewModel_Factory(Provider<Application> appProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<IpmRepository> ipmRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.appProvider = appProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.ipmRepositoryProvider = ipmRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public IpmReportingViewModel get() {
    return newInstance(appProvider.get(), userProfileRepositoryProvider.get(), ipmRepositoryProvider.get(), loadingUtilProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  public static IpmReportingViewModel_Factory create(Provider<Application> appProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<IpmRepository> ipmRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new IpmReportingViewModel_Factory(appProvider, userProfileRepositoryProvider, ipmRepositoryProvider, loadingUtilProvider, ioDispatcherProvider, defaultDispatcherProvider);
  }

  /**
   * Static path that skips the providers. Arguments must follow the constructor's order, with the
   * IO dispatcher passed before the default one.
   */
  public static IpmReportingViewModel newInstance(Application app,
      UserProfileRepository userProfileRepository, IpmRepository ipmRepository,
      ViewModelLoadingUtil loadingUtil, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher) {
    return new IpmReportingViewModel(app, userProfileRepository, ipmRepository, loadingUtil, ioDispatcher, defaultDispatcher);
  }
}
