/*
 * Creates MSM2LocationViewModel objects for Dagger. The factory keeps four providers, and each
 * get() takes one value from every provider and passes them to newInstance, which calls the view
 * model constructor. The constructor is private, so a factory can only be obtained through create.
 * Callers that already hold the four values can call newInstance directly.
 */
package com.soldavex.msm2.models;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.msm2.repository.MSM2Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MSM2LocationViewModel_Factory implements Factory<MSM2LocationViewModel> {
  /**
   * Keeping providers instead of resolved values means each dependency is fetched only when get()
   * runs, and fetched again on every call.
   */
  private final Provider<MSM2Repository> repositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private MSM2LocationViewModel_Factory(Provider<MSM2Repository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public MSM2LocationViewModel get() {
    // The providers are called left to right in constructor-argument order. If one throws, the
    // later providers are not called and no view model is built. Every call returns a new view
    // model.
    return newInstance(repositoryProvider.get(), userProfileRepositoryProvider.get(), loadingUtilProvider.get(), debugToolPreferencesProvider.get());
  }

  public static MSM2LocationViewModel_Factory create(
      Provider<MSM2Repository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new MSM2LocationViewModel_Factory(repositoryProvider, userProfileRepositoryProvider, loadingUtilProvider, debugToolPreferencesProvider);
  }

  /**
   * The argument order matches the constructor and the factory's fields, so reordering one of them
   * means updating the others.
   */
  public static MSM2LocationViewModel newInstance(MSM2Repository repository,
      UserProfileRepository userProfileRepository, ViewModelLoadingUtil loadingUtil,
      DebugToolPreferences debugToolPreferences) {
    return new MSM2LocationViewModel(repository, userProfileRepository, loadingUtil, debugToolPreferences);
  }
}
