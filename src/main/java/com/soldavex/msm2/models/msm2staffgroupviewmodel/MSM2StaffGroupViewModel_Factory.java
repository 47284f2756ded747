/*
 * Builds MSM2StaffGroupViewModel for injection from a repository, a loading helper and a coroutine
 * dispatcher. create() stores the three providers. Each get() resolves them in that order and
 * hands the values to newInstance, which calls the constructor.
 */
package com.soldavex.msm2.models.msm2staffgroupviewmodel;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.msm2.repository.MSM2Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MSM2StaffGroupViewModel_Factory implements Factory<MSM2StaffGroupViewModel> {
  private final Provider<MSM2Repository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private MSM2StaffGroupViewModel_Factory(Provider<MSM2Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public MSM2StaffGroupViewModel get() {
    // Makes a new view model on each call. If a provider throws, construction stops before the
    // constructor runs.
    return newInstance(repositoryProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get());
  }

  public static MSM2StaffGroupViewModel_Factory create(
      Provider<MSM2Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new MSM2StaffGroupViewModel_Factory(repositoryProvider, loadingUtilProvider, defaultDispatcherProvider);
  }

  /**
   * The argument order must match the view model's constructor, and get() relies on that same
   * order.
   */
  public static MSM2StaffGroupViewModel newInstance(MSM2Repository repository,
      ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher) {
    return new MSM2StaffGroupViewModel(repository, loadingUtil, defaultDispatcher);
  }
}
