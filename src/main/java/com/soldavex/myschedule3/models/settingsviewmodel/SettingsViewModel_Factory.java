/*
 * Builds SettingsViewModel instances from one caller-supplied SharedViewModel plus five
 * dependencies taken from injected providers. create stores the providers once. Each get call
 * resolves all five again before passing them with the SharedViewModel to newInstance, which calls
 * the constructor directly. Nothing here checks for null.
 */
package com.soldavex.myschedule3.models.settingsviewmodel;

import android.app.Application;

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
public final class SettingsViewModel_Factory {
  // Every provider field is read only in get, once per view model built.
  private final Provider<Application> appProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<SettingsAmplitudeManager> settingsAmplitudeManagerProvider;

  // Private; create is the single entry point.
  private SettingsViewModel_Factory(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<SettingsAmplitudeManager> settingsAmplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.settingsAmplitudeManagerProvider = settingsAmplitudeManagerProvider;
  }

  // Returns a new SettingsViewModel on each call, even for the same SharedViewModel. Providers are
  // resolved in field order: app, dispatcher, repository, loading util, analytics manager.
  public SettingsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), loadingUtilProvider.get(), settingsAmplitudeManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<SettingsAmplitudeManager> settingsAmplitudeManagerProvider) {
    return new SettingsViewModel_Factory(appProvider, defaultDispatcherProvider, repositoryProvider, loadingUtilProvider, settingsAmplitudeManagerProvider);
  }

  // Mirrors the SettingsViewModel constructor parameter for parameter; a constructor change must
  // be matched here and in get and create.
  public static SettingsViewModel newInstance(SharedViewModel sharedViewModel, Application app,
      CoroutineDispatcher defaultDispatcher, MySchedule3Repository repository,
      ViewModelLoadingUtil loadingUtil, SettingsAmplitudeManager settingsAmplitudeManager) {
    return new SettingsViewModel(sharedViewModel, app, defaultDispatcher, repository, loadingUtil, settingsAmplitudeManager);
  }
}
