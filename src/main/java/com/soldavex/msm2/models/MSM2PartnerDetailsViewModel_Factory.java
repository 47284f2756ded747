/*
 * Creates MSM2PartnerDetailsViewModel objects for Dagger from six dependencies. The factory stores
 * one provider per dependency, and each get() resolves all six and passes them to newInstance,
 * which invokes the constructor. Because the constructor is private, factories come only from
 * create. Code that already holds the six values can call newInstance without a factory.
 */
package com.soldavex.msm2.models;

import android.app.Application;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.msm2.repository.MSM2Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MSM2PartnerDetailsViewModel_Factory implements Factory<MSM2PartnerDetailsViewModel> {
  /**
   * Storing providers delays each lookup until get() runs. Every get() call fetches from each
   * provider again and returns a new view model.
   */
  private final Provider<MSM2Repository> repositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  /**
   * Arrives as a plain CoroutineDispatcher. Which dispatcher it is gets decided by the binding
   * that feeds this provider, not in this class.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<Application> appProvider;

  private MSM2PartnerDetailsViewModel_Factory(Provider<MSM2Repository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.appProvider = appProvider;
  }

  @Override
  public MSM2PartnerDetailsViewModel get() {
    // Values are pulled in constructor-argument order, from repository through application. If any
    // provider throws, the providers after it are not called and no view model is created.
    return newInstance(repositoryProvider.get(), userProfileRepositoryProvider.get(), webContentUtilProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), appProvider.get());
  }

  public static MSM2PartnerDetailsViewModel_Factory create(
      Provider<MSM2Repository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<Application> appProvider) {
    return new MSM2PartnerDetailsViewModel_Factory(repositoryProvider, userProfileRepositoryProvider, webContentUtilProvider, loadingUtilProvider, defaultDispatcherProvider, appProvider);
  }

  /**
   * The parameter order mirrors the constructor and the factory's fields, so changing the order in
   * one place means changing it in all three.
   */
  public static MSM2PartnerDetailsViewModel newInstance(MSM2Repository repository,
      UserProfileRepository userProfileRepository, WebContentUtil webContentUtil,
      ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher, Application app) {
    return new MSM2PartnerDetailsViewModel(repository, userProfileRepository, webContentUtil, loadingUtil, defaultDispatcher, app);
  }
}
