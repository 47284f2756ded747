/*
 * Builds NetWorkingLocationsViewModel instances by pairing one caller-supplied SharedViewModel
 * with eight dependencies pulled from injected providers. create stores the providers once. Each
 * later get call resolves every provider again and hands all nine values to newInstance, which
 * calls the view model constructor directly. The SharedViewModel never comes from a provider, so
 * it can differ per call while the other dependencies come from the dependency graph. No argument
 * is checked for null here.
 */
package com.soldavex.myschedule3.models.settingsviewmodel;

import android.app.Application;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.features.storeLocations.repository.LocationsRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.SettingsAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetWorkingLocationsViewModel_Factory {
  // Each Provider field is read only in get, with one get() call per field for each view model
  // built, so whether two view models share a dependency depends on how that provider is scoped.
  private final Provider<Application> appProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private final Provider<SettingsAmplitudeManager> settingsAmplitudeManagerProvider;

  // Private, so create is the only way to obtain an instance; it stores the eight providers
  // unchanged.
  private NetWorkingLocationsViewModel_Factory(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<SettingsAmplitudeManager> settingsAmplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    this.settingsAmplitudeManagerProvider = settingsAmplitudeManagerProvider;
  }

  // Resolves the providers in declaration order (app, dispatcher, repository, loading util,
  // locations, user profile, debug preferences, analytics manager) on every call and returns a new
  // view model, so calling it twice with the same SharedViewModel still yields two distinct
  // objects.
  public NetWorkingLocationsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), loadingUtilProvider.get(), locationsRepositoryProvider.get(), userProfileRepositoryProvider.get(), debugToolPreferencesProvider.get(), settingsAmplitudeManagerProvider.get());
  }

  public static NetWorkingLocationsViewModel_Factory create(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DebugToolPreferences> debugToolPreferencesProvider,
      Provider<SettingsAmplitudeManager> settingsAmplitudeManagerProvider) {
    return new NetWorkingLocationsViewModel_Factory(appProvider, defaultDispatcherProvider, repositoryProvider, loadingUtilProvider, locationsRepositoryProvider, userProfileRepositoryProvider, debugToolPreferencesProvider, settingsAmplitudeManagerProvider);
  }

  // Parameter order mirrors the NetWorkingLocationsViewModel constructor one to one; adding or
  // reordering a constructor parameter means updating this method, get and create together, or the
  // class will not compile.
  public static NetWorkingLocationsViewModel newInstance(SharedViewModel sharedViewModel,
      Application app, CoroutineDispatcher defaultDispatcher, MySchedule3Repository repository,
      ViewModelLoadingUtil loadingUtil, LocationsRepository locationsRepository,
      UserProfileRepository userProfileRepository, DebugToolPreferences debugToolPreferences,
      SettingsAmplitudeManager settingsAmplitudeManager) {
    return new NetWorkingLocationsViewModel(sharedViewModel, app, defaultDispatcher, repository, loadingUtil, locationsRepository, userProfileRepository, debugToolPreferences, settingsAmplitudeManager);
  }
}
