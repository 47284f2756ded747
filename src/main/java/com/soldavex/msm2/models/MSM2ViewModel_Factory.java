/*
 * Builds MSM2ViewModel instances for dependency injection. create() wraps ten providers in a
 * factory. Each get() call then asks every provider for a value in turn and passes the ten results
 * to newInstance, which calls the view model constructor. The providers sit in final fields set
 * once, so a given factory always draws from the same sources. Callers that already hold the
 * dependencies can call newInstance directly and skip the providers.
 */
package com.soldavex.msm2.models;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.msm2.analytics.MSM2AmplitudeManager;
import com.soldavex.msm2.repository.MSM2Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The injection framework calls get() whenever it needs this view model. Nothing is cached here,
 * so every get() builds a new MSM2ViewModel, even though the providers behind it may hand back
 * shared objects.
 */
public final class MSM2ViewModel_Factory implements Factory<MSM2ViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<MSM2Repository> repositoryProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<MSM2AmplitudeManager> amplitudeManagerProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  /**
   * Supplies the dispatcher that the view model receives as its last constructor argument; which
   * dispatcher that is depends on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Private, so create() is the only way to build a factory. The parameter order here matches
   * create() and newInstance, which keeps the ten providers paired with the right fields.
   */
  private MSM2ViewModel_Factory(Provider<Application> appProvider,
      Provider<MSM2Repository> repositoryProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<MSM2AmplitudeManager> amplitudeManagerProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public MSM2ViewModel get() {
    // Java evaluates the arguments left to right, so this runs ten provider lookups per view
    // model, from appProvider to defaultDispatcherProvider. If any lookup throws, no view model is
    // made and the exception reaches the caller.
    return newInstance(appProvider.get(), repositoryProvider.get(), sharedPrefsUtilProvider.get(), debugToolPreferencesProvider.get(), userProfileRepositoryProvider.get(), webContentUtilProvider.get(), loadingUtilProvider.get(), amplitudeManagerProvider.get(), coreAmplitudeManagerProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * Static entry point for the injection graph. It only stores the providers; nothing is resolved
   * until get() runs, so an unsatisfiable dependency shows up at the first get() rather than here.
   */
  public static MSM2ViewModel_Factory create(Provider<Application> appProvider,
      Provider<MSM2Repository> repositoryProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<MSM2AmplitudeManager> amplitudeManagerProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new MSM2ViewModel_Factory(appProvider, repositoryProvider, sharedPrefsUtilProvider, debugToolPreferencesProvider, userProfileRepositoryProvider, webContentUtilProvider, loadingUtilProvider, amplitudeManagerProvider, coreAmplitudeManagerProvider, defaultDispatcherProvider);
  }

  /**
   * Passes its arguments to the constructor in the same order they arrive. If MSM2ViewModel's
   * parameters are reordered or changed, this signature and the call in get() must change with
   * them.
   */
  public static MSM2ViewModel newInstance(Application app, MSM2Repository repository,
      SharedPrefsUtil sharedPrefsUtil, DebugToolPreferences debugToolPreferences,
      UserProfileRepository userProfileRepository, WebContentUtil webContentUtil,
      ViewModelLoadingUtil loadingUtil, MSM2AmplitudeManager amplitudeManager,
      CoreAmplitudeManager coreAmplitudeManager, CoroutineDispatcher defaultDispatcher) {
    return new MSM2ViewModel(app, repository, sharedPrefsUtil, debugToolPreferences, userProfileRepository, webContentUtil, loadingUtil, amplitudeManager, coreAmplitudeManager, defaultDispatcher);
  }
}
