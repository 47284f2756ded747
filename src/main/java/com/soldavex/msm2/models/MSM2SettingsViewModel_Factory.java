/*
 * Creates MSM2SettingsViewModel objects for Dagger from a repository, a loading helper and the
 * Application. get() resolves each stored provider and passes the values to newInstance, which
 * invokes the constructor. Factories come only from create, since the constructor is private.
 */
package com.soldavex.msm2.models;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.msm2.repository.MSM2Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MSM2SettingsViewModel_Factory implements Factory<MSM2SettingsViewModel> {
  private final Provider<MSM2Repository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<Application> appProvider;

  private MSM2SettingsViewModel_Factory(Provider<MSM2Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.appProvider = appProvider;
  }

  @Override
  public MSM2SettingsViewModel get() {
    // Each call fetches fresh values in argument order and returns a new view model. An exception
    // from any provider stops construction.
    return newInstance(repositoryProvider.get(), loadingUtilProvider.get(), appProvider.get());
  }

  public static MSM2SettingsViewModel_Factory create(
      Provider<MSM2Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider) {
    return new MSM2SettingsViewModel_Factory(repositoryProvider, loadingUtilProvider, appProvider);
  }

  /**
   * Usable without a factory by code that already holds the three values. The order must match the
   * constructor.
   */
  public static MSM2SettingsViewModel newInstance(MSM2Repository repository,
      ViewModelLoadingUtil loadingUtil, Application app) {
    return new MSM2SettingsViewModel(repository, loadingUtil, app);
  }
}
