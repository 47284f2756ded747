/*
 * Supplies BidsViewModel instances to Dagger from six dependency providers. create wraps the
 * providers in a factory. get then resolves each provider at call time and hands the results to
 * newInstance, which calls the BidsViewModel constructor, so every get yields a new view model.
 */
package com.soldavex.myschedule2.bids.models;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule2.bids.repository.BidsRepository;
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BidsViewModel_Factory implements Factory<BidsViewModel> {
  /**
   * Providers are held, not their values, so nothing is resolved until get runs.
   */
  private final Provider<BidsRepository> bidsRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  /**
   * Private so that create is the only way to build a factory.
   */
  private BidsViewModel_Factory(Provider<BidsRepository> bidsRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    this.bidsRepositoryProvider = bidsRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
  }

  @Override
  public BidsViewModel get() {
    // Arguments are resolved in declaration order, bids repository first and shared preferences
    // last; a provider that throws stops the chain before the constructor runs.
    return newInstance(bidsRepositoryProvider.get(), loadingUtilProvider.get(), userProfileRepositoryProvider.get(), preferencesRepositoryProvider.get(), debugToolPreferencesProvider.get(), sharedPrefsUtilProvider.get());
  }

  /**
   * Stores the providers as given without calling any of them; a null provider is only noticed
   * when get dereferences it.
   */
  public static BidsViewModel_Factory create(Provider<BidsRepository> bidsRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    return new BidsViewModel_Factory(bidsRepositoryProvider, loadingUtilProvider, userProfileRepositoryProvider, preferencesRepositoryProvider, debugToolPreferencesProvider, sharedPrefsUtilProvider);
  }

  /**
   * Parameter order mirrors the BidsViewModel constructor, and get and any direct caller must
   * follow it.
   */
  public static BidsViewModel newInstance(BidsRepository bidsRepository,
      ViewModelLoadingUtil loadingUtil, UserProfileRepository userProfileRepository,
      PreferencesRepository preferencesRepository, DebugToolPreferences debugToolPreferences,
      SharedPrefsUtil sharedPrefsUtil) {
    return new BidsViewModel(bidsRepository, loadingUtil, userProfileRepository, preferencesRepository, debugToolPreferences, sharedPrefsUtil);
  }
}
