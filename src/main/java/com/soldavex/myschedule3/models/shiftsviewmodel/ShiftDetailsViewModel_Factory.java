/*
 * Builds ShiftDetailsViewModel objects from one SharedViewModel supplied by the caller plus seven
 * dependencies held as Dagger providers. create stores the providers, get resolves each one when a
 * view model is requested, and newInstance passes everything to the constructor. Providers are
 * resolved again on every get call, so any sharing of a dependency between view models comes from
 * that provider's scope.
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

public final class ShiftDetailsViewModel_Factory {
  /**
   * Providers, not values, are stored, so lookup is deferred to get.
   */
  private final Provider<Application> appProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  /**
   * Private, so instances come only through create.
   */
  private ShiftDetailsViewModel_Factory(Provider<Application> appProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.shiftsAmplitudeManagerProvider = shiftsAmplitudeManagerProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.commonAmplitudeManagerProvider = commonAmplitudeManagerProvider;
  }

  /**
   * Unlike the other shift factories, the SharedViewModel goes second, after the Application,
   * because newInstance takes them in that order; all seven providers are resolved on each call.
   */
  public ShiftDetailsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(appProvider.get(), sharedViewModel, repositoryProvider.get(), loadingUtilProvider.get(), shiftsAmplitudeManagerProvider.get(), zalbetiaManagerProvider.get(), defaultDispatcherProvider.get(), commonAmplitudeManagerProvider.get());
  }

  /**
   * Stores the providers without calling or null-checking them.
   */
  public static ShiftDetailsViewModel_Factory create(Provider<Application> appProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<ShiftsAmplitudeManager> shiftsAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    return new ShiftDetailsViewModel_Factory(appProvider, repositoryProvider, loadingUtilProvider, shiftsAmplitudeManagerProvider, zalbetiaManagerProvider, defaultDispatcherProvider, commonAmplitudeManagerProvider);
  }

  /**
   * Here app precedes sharedViewModel, and that order passes unchanged to the
   * ShiftDetailsViewModel constructor; any change to that constructor's parameter list must be
   * mirrored here, in get and in create.
   */
  public static ShiftDetailsViewModel newInstance(Application app, SharedViewModel sharedViewModel,
      MySchedule3Repository repository, ViewModelLoadingUtil loadingUtil,
      ShiftsAmplitudeManager shiftsAmplitudeManager, ZalbetiaManager zalbetiaManager,
      CoroutineDispatcher defaultDispatcher, CommonAmplitudeManager commonAmplitudeManager) {
    return new ShiftDetailsViewModel(app, sharedViewModel, repository, loadingUtil, shiftsAmplitudeManager, zalbetiaManager, defaultDispatcher, commonAmplitudeManager);
  }
}
