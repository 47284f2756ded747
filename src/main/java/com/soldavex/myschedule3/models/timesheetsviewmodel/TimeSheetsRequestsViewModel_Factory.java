/*
 * Builds TimeSheetsRequestsViewModel instances from six dependency providers plus a
 * SharedViewModel supplied at call time. create stores the providers. get pulls a current value
 * from each provider on every call and hands them, with the shared view model, to newInstance,
 * which calls the constructor directly. The provider fields are final and set once, so one factory
 * can serve any number of get calls.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimeSheetsRequestsViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  private TimeSheetsRequestsViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
    this.commonAmplitudeManagerProvider = commonAmplitudeManagerProvider;
  }

  /**
   * No caching here: each call asks every provider again, so whether a dependency is shared or new
   * depends on that provider. Argument order must match newInstance, with sharedViewModel first.
   */
  public TimeSheetsRequestsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), coreAmplitudeManagerProvider.get(), commonAmplitudeManagerProvider.get());
  }

  /**
   * The only way to build the factory, since the constructor is private; the providers are stored
   * as given, with no null checks.
   */
  public static TimeSheetsRequestsViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    return new TimeSheetsRequestsViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, coreAmplitudeManagerProvider, commonAmplitudeManagerProvider);
  }

  /**
   * Skips the providers entirely, so callers can pass concrete objects; the parameter order
   * mirrors the view-model constructor.
   */
  public static TimeSheetsRequestsViewModel newInstance(SharedViewModel sharedViewModel,
      Application app, ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, CoreAmplitudeManager coreAmplitudeManager,
      CommonAmplitudeManager commonAmplitudeManager) {
    return new TimeSheetsRequestsViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, coreAmplitudeManager, commonAmplitudeManager);
  }
}
