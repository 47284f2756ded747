/*
 * Supplies PreferencesViewModel to Dagger from five providers: a preferences repository, a loading
 * helper, a user profile repository, debug tool preferences and a coroutine dispatcher. create
 * wraps the providers once, and get resolves all five on each call and forwards the values to
 * newInstance. newInstance calls the view model constructor with the arguments in the same order.
 */
package com.soldavex.myschedule2.preferences.models;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  /**
   * One provider per constructor argument. They are read only in get, so a provider that fails
   * shows up when a view model is requested, not when the factory is built.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Private, so instances come only from create.
   */
  private PreferencesViewModel_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // Providers are resolved left to right in constructor order. A change to the view model
    // constructor needs matching changes here, in create and in newInstance.
    return newInstance(preferencesRepositoryProvider.get(), loadingUtilProvider.get(), userProfileRepositoryProvider.get(), debugToolPreferencesProvider.get(), defaultDispatcherProvider.get());
  }

  public static PreferencesViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new PreferencesViewModel_Factory(preferencesRepositoryProvider, loadingUtilProvider, userProfileRepositoryProvider, debugToolPreferencesProvider, defaultDispatcherProvider);
  }

  /**
   * Builds a view model straight from values the caller already holds, without going through any
   * provider.
   */
  public static PreferencesViewModel newInstance(PreferencesRepository preferencesRepository,
      ViewModelLoadingUtil loadingUtil, UserProfileRepository userProfileRepository,
      DebugToolPreferences debugToolPreferences, CoroutineDispatcher defaultDispatcher) {
    return new PreferencesViewModel(preferencesRepository, loadingUtil, userProfileRepository, debugToolPreferences, defaultDispatcher);
  }
}
