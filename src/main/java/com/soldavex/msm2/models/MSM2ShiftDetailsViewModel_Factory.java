/*
 * Creates MSM2ShiftDetailsViewModel objects for Dagger from the Application, a repository and a
 * loading helper. get() resolves the three providers and passes their values to newInstance, which
 * calls the constructor. Since the constructor is private, create is the only way to get a
 * factory.
 */
package com.soldavex.msm2.models;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.msm2.repository.MSM2Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MSM2ShiftDetailsViewModel_Factory implements Factory<MSM2ShiftDetailsViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<MSM2Repository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private MSM2ShiftDetailsViewModel_Factory(Provider<Application> appProvider,
      Provider<MSM2Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
  }

  @Override
  public MSM2ShiftDetailsViewModel get() {
    // Unlike the other factories, the Application comes first here, matching this constructor's
    // parameter order. Every call fetches again and returns a new view model.
    return newInstance(appProvider.get(), repositoryProvider.get(), loadingUtilProvider.get());
  }

  public static MSM2ShiftDetailsViewModel_Factory create(Provider<Application> appProvider,
      Provider<MSM2Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    return new MSM2ShiftDetailsViewModel_Factory(appProvider, repositoryProvider, loadingUtilProvider);
  }

  /**
   * Lets code that already holds the values build the view model directly. The argument order must
   * stay aligned with the constructor.
   */
  public static MSM2ShiftDetailsViewModel newInstance(Application app, MSM2Repository repository,
      ViewModelLoadingUtil loadingUtil) {
    return new MSM2ShiftDetailsViewModel(app, repository, loadingUtil);
  }
}
