/*
 * Builds TimeOffRequestsViewModel instances from one value supplied by the caller, a
 * SharedViewModel, plus seven dependencies taken from injected providers. create stores the seven
 * providers once. Each later call to get resolves every provider at that moment and passes the
 * results to newInstance, which calls the view model constructor. The Factory_Impl adapter is what
 * calls get, so this class holds no view model state of its own between calls.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager;
import com.soldavex.myschedule3.analytics.bottomtabs.TimeOffAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimeOffRequestsViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<TimeOffAmplitudeManager> timeOffAmplitudeManagerProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  /**
   * The constructor is private, so the static create method is the only way to get a factory, and
   * it fixes the provider order.
   */
  private TimeOffRequestsViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<TimeOffAmplitudeManager> timeOffAmplitudeManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.timeOffAmplitudeManagerProvider = timeOffAmplitudeManagerProvider;
    this.commonAmplitudeManagerProvider = commonAmplitudeManagerProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
  }

  /**
   * The SharedViewModel is passed through unchanged as the first argument, and the seven providers
   * are read in the listed order on every call. Two calls therefore each get whatever the
   * providers return at that time. If any provider throws, the constructor never runs.
   */
  public TimeOffRequestsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), timeOffAmplitudeManagerProvider.get(), commonAmplitudeManagerProvider.get(), coreAmplitudeManagerProvider.get());
  }

  /**
   * Only stores the providers and resolves none of them, so building the factory does no
   * dependency work until get is called.
   */
  public static TimeOffRequestsViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<TimeOffAmplitudeManager> timeOffAmplitudeManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider) {
    return new TimeOffRequestsViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, timeOffAmplitudeManagerProvider, commonAmplitudeManagerProvider, coreAmplitudeManagerProvider);
  }

  /**
   * Takes ready-made values instead of providers, so a caller that already holds them can build a
   * view model directly. The argument order here must match the view model constructor's parameter
   * order.
   */
  public static TimeOffRequestsViewModel newInstance(SharedViewModel sharedViewModel,
      Application app, ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, TimeOffAmplitudeManager timeOffAmplitudeManager,
      CommonAmplitudeManager commonAmplitudeManager, CoreAmplitudeManager coreAmplitudeManager) {
    return new TimeOffRequestsViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, timeOffAmplitudeManager, commonAmplitudeManager, coreAmplitudeManager);
  }
}
