/*
 * Builds AvailableShiftsViewModel objects by combining one SharedViewModel passed in by the caller
 * with seven dependencies taken from Dagger providers. create stores the providers without
 * resolving them. get resolves every provider at call time and passes the results to newInstance,
 * which calls the view model constructor directly. Because lookup happens on each get call,
 * whether two view models share a dependency instance depends on how that provider is scoped, not
 * on this class.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AvailableShiftsViewModel_Factory {
  /**
   * Each dependency is held as a provider rather than a value, so nothing is resolved until get
   * runs.
   */
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  /**
   * Private, so instances are made only through create.
   */
  private AvailableShiftsViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.shiftsAmplitudeManagerProvider = shiftsAmplitudeManagerProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
  }

  /**
   * Resolves all seven providers on every call, in field order, and places the caller's
   * SharedViewModel first; if any provider throws, no view model is created.
   */
  public AvailableShiftsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), shiftsAmplitudeManagerProvider.get(), webContentUtilProvider.get(), coreAmplitudeManagerProvider.get());
  }

  /**
   * Only wraps the providers; it neither calls them nor checks them for null.
   */
  public static AvailableShiftsViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider) {
    return new AvailableShiftsViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, shiftsAmplitudeManagerProvider, webContentUtilProvider, coreAmplitudeManagerProvider);
  }

  /**
   * Arguments go to the constructor in exactly this order, so adding or reordering constructor
   * parameters needs the same change here, in get and in create.
   */
  public static AvailableShiftsViewModel newInstance(SharedViewModel sharedViewModel, Application app,
      ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, ShiftsAmplitudeManager shiftsAmplitudeManager,
      WebContentUtil webContentUtil, CoreAmplitudeManager coreAmplitudeManager) {
    return new AvailableShiftsViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, shiftsAmplitudeManager, webContentUtil, coreAmplitudeManager);
  }
}
