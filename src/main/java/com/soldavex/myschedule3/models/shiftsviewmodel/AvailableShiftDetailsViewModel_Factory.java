/*
 * Builds AvailableShiftDetailsViewModel instances whose first argument, a SharedViewModel, is
 * supplied by the caller at creation time, while the other seven come from the graph. create
 * stores seven providers. get takes the parent view model, resolves each provider once and passes
 * everything to newInstance, which calls the constructor. This class does not implement Factory,
 * since it cannot produce an instance without the parent argument.
 * AvailableShiftDetailsViewModel_Factory_Impl wraps it to expose a single-argument create.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.ZalbetiaManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager;
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * There is no provider field for the parent view model, because it varies per call and only ever
 * arrives as the argument to get.
 */
public final class AvailableShiftDetailsViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  /**
   * Private so instances come only through create. The seven providers are kept in the order of
   * the view model's constructor, after the parent.
   */
  private AvailableShiftDetailsViewModel_Factory(Provider<Application> appProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.shiftsAmplitudeManagerProvider = shiftsAmplitudeManagerProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    this.commonAmplitudeManagerProvider = commonAmplitudeManagerProvider;
  }

  /**
   * The parent is passed through unchanged and placed first, and nothing here checks it for null.
   * The seven providers are each called once per get, in field order.
   */
  public AvailableShiftDetailsViewModel get(SharedViewModel parentViewModel) {
    return newInstance(parentViewModel, appProvider.get(), repositoryProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), shiftsAmplitudeManagerProvider.get(), zalbetiaManagerProvider.get(), commonAmplitudeManagerProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get is called with a parent view
   * model.
   */
  public static AvailableShiftDetailsViewModel_Factory create(Provider<Application> appProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    return new AvailableShiftDetailsViewModel_Factory(appProvider, repositoryProvider, loadingUtilProvider, defaultDispatcherProvider, shiftsAmplitudeManagerProvider, zalbetiaManagerProvider, commonAmplitudeManagerProvider);
  }

  /**
   * Argument order mirrors the view model's constructor: the parent first, then the seven
   * graph-supplied dependencies in the same order get resolves them.
   */
  public static AvailableShiftDetailsViewModel newInstance(SharedViewModel parentViewModel,
      Application app, MySchedule3Repository repository, ViewModelLoadingUtil loadingUtil,
      CoroutineDispatcher defaultDispatcher, ShiftsAmplitudeManager shiftsAmplitudeManager,
      ZalbetiaManager zalbetiaManager, CommonAmplitudeManager commonAmplitudeManager) {
    return new AvailableShiftDetailsViewModel(parentViewModel, app, repository, loadingUtil, defaultDispatcher, shiftsAmplitudeManager, zalbetiaManager, commonAmplitudeManager);
  }
}
