/*
 * Creates MSM2RosterViewModel objects for Dagger from a repository, a web content helper and a
 * loading helper. Each get() resolves the three stored providers and forwards the results to
 * newInstance, which calls the constructor. create is the only route to a factory. newInstance
 * also serves callers that already hold the values.
 */
package com.soldavex.msm2.models;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.msm2.repository.MSM2Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MSM2RosterViewModel_Factory implements Factory<MSM2RosterViewModel> {
  private final Provider<MSM2Repository> repositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private MSM2RosterViewModel_Factory(Provider<MSM2Repository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.loadingUtilProvider = loadingUtilProvider;
  }

  @Override
  public MSM2RosterViewModel get() {
    // The providers are called in argument order on every get(), and each call returns a new view
    // model. If a provider throws, construction stops before the view model exists.
    return newInstance(repositoryProvider.get(), webContentUtilProvider.get(), loadingUtilProvider.get());
  }

  public static MSM2RosterViewModel_Factory create(Provider<MSM2Repository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    return new MSM2RosterViewModel_Factory(repositoryProvider, webContentUtilProvider, loadingUtilProvider);
  }

  public static MSM2RosterViewModel newInstance(MSM2Repository repository,
      WebContentUtil webContentUtil, ViewModelLoadingUtil loadingUtil) {
    return new MSM2RosterViewModel(repository, webContentUtil, loadingUtil);
  }
}
