/*
 * Builds AvailableShiftsFilterViewModel instances from a caller-supplied SharedViewModel and five
 * dependencies taken from the graph. create stores the five providers. get receives the parent,
 * resolves each provider once and forwards everything to newInstance, which calls the constructor.
 * The factory needs the parent argument, so it does not implement Factory and is wrapped by
 * AvailableShiftsFilterViewModel_Factory_Impl.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Has no field for the parent view model; the parent arrives only as the argument to get and
 * differs between calls.
 */
public final class AvailableShiftsFilterViewModel_Factory {
  private final Provider<MySchedule3Repository> repoProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<Application> appProvider;

  private final Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider;

  private AvailableShiftsFilterViewModel_Factory(Provider<MySchedule3Repository> repoProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider) {
    this.repoProvider = repoProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.appProvider = appProvider;
    this.shiftsAmplitudeManagerProvider = shiftsAmplitudeManagerProvider;
  }

  /**
   * Puts the parent first, followed by the providers' values in field order. A new view model is
   * returned on every call.
   */
  public AvailableShiftsFilterViewModel get(SharedViewModel parentViewModel) {
    return newInstance(parentViewModel, repoProvider.get(), defaultDispatcherProvider.get(), loadingUtilProvider.get(), appProvider.get(), shiftsAmplitudeManagerProvider.get());
  }

  public static AvailableShiftsFilterViewModel_Factory create(
      Provider<MySchedule3Repository> repoProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider) {
    return new AvailableShiftsFilterViewModel_Factory(repoProvider, defaultDispatcherProvider, loadingUtilProvider, appProvider, shiftsAmplitudeManagerProvider);
  }

  /**
   * Argument order must match the view model's constructor: the parent first, then the repository,
   * dispatcher, loading utility, application and analytics manager.
   */
  public static AvailableShiftsFilterViewModel newInstance(SharedViewModel parentViewModel,
      MySchedule3Repository repo, CoroutineDispatcher defaultDispatcher,
      ViewModelLoadingUtil loadingUtil, Application app,
      ShiftsAmplitudeManager shiftsAmplitudeManager) {
    return new AvailableShiftsFilterViewModel(parentViewModel, repo, defaultDispatcher, loadingUtil, app, shiftsAmplitudeManager);
  }
}
