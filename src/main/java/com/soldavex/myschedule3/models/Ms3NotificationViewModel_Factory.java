/*
 * Builds Ms3NotificationViewModel instances from eight dependency providers. create stores the
 * providers. Each get call resolves every provider in constructor order and passes the values to
 * newInstance, which calls the constructor directly. This class caches nothing, so whether
 * dependencies are shared between view models depends on how each provider behaves.
 */
package com.soldavex.myschedule3.models;

import android.app.Application;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.features.storeLocations.repository.LocationsRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Ms3NotificationViewModel_Factory implements Factory<Ms3NotificationViewModel> {
  /**
   * There is one provider per constructor parameter. They are stored unresolved so that each get
   * resolves them at creation time.
   */
  private final Provider<Application> appProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private Ms3NotificationViewModel_Factory(Provider<Application> appProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.webContentUtilProvider = webContentUtilProvider;
  }

  /**
   * Resolves all eight providers on every call, so two calls yield two distinct view models. A
   * provider that throws stops creation before the constructor runs.
   */
  @Override
  public Ms3NotificationViewModel get() {
    return newInstance(appProvider.get(), repositoryProvider.get(), locationsRepositoryProvider.get(), defaultDispatcherProvider.get(), loadingUtilProvider.get(), userProfileRepositoryProvider.get(), debugToolPreferencesProvider.get(), webContentUtilProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory. It stores the
   * providers as given, with no null checks and without resolving them.
   */
  public static Ms3NotificationViewModel_Factory create(Provider<Application> appProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    return new Ms3NotificationViewModel_Factory(appProvider, repositoryProvider, locationsRepositoryProvider, defaultDispatcherProvider, loadingUtilProvider, userProfileRepositoryProvider, debugToolPreferencesProvider, webContentUtilProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without providers.
   * The argument order must match the Ms3NotificationViewModel constructor.
   */
  public static Ms3NotificationViewModel newInstance(Application app,
      MySchedule3Repository repository, LocationsRepository locationsRepository,
      CoroutineDispatcher defaultDispatcher, ViewModelLoadingUtil loadingUtil,
      UserProfileRepository userProfileRepository, DebugToolPreferences debugToolPreferences,
      WebContentUtil webContentUtil) {
    return new Ms3NotificationViewModel(app, repository, locationsRepository, defaultDispatcher, loadingUtil, userProfileRepository, debugToolPreferences, webContentUtil);
  }
}
