/*
 * Builds AvailabilityViewModel instances from two sources. The caller supplies the SharedViewModel
 * at creation time, and the other seven dependencies come from stored providers. get combines the
 * caller's SharedViewModel with freshly resolved provider values and hands them to newInstance,
 * which calls the constructor. The class does not implement a no-argument Factory, so callers
 * reach it through AvailabilityViewModel_Factory_Impl.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager;
import com.soldavex.myschedule3.analytics.bottomtabs.AvailabilityAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AvailabilityViewModel_Factory {
  /**
   * These are providers for the seven injected dependencies. SharedViewModel has no provider
   * because it is passed into get.
   */
  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  private final Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider;

  private final Provider<Application> appProvider;

  private AvailabilityViewModel_Factory(Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider,
      Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
    this.commonAmplitudeManagerProvider = commonAmplitudeManagerProvider;
    this.availabilityAmplitudeManagerProvider = availabilityAmplitudeManagerProvider;
    this.appProvider = appProvider;
  }

  /**
   * SharedViewModel goes first to match the constructor order. Each call resolves all seven
   * providers again, so repeated calls produce separate view models.
   */
  public AvailabilityViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, repositoryProvider.get(), defaultDispatcherProvider.get(), loadingUtilProvider.get(), coreAmplitudeManagerProvider.get(), commonAmplitudeManagerProvider.get(), availabilityAmplitudeManagerProvider.get(), appProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory. It stores the
   * providers as given without resolving them.
   */
  public static AvailabilityViewModel_Factory create(
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider,
      Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider,
      Provider<Application> appProvider) {
    return new AvailabilityViewModel_Factory(repositoryProvider, defaultDispatcherProvider, loadingUtilProvider, coreAmplitudeManagerProvider, commonAmplitudeManagerProvider, availabilityAmplitudeManagerProvider, appProvider);
  }

  /**
   * The argument order follows the AvailabilityViewModel constructor: the shared view model,
   * repository, dispatcher, loading util, the three analytics managers, then the Application.
   */
  public static AvailabilityViewModel newInstance(SharedViewModel sharedViewModel,
      MySchedule3Repository repository, CoroutineDispatcher defaultDispatcher,
      ViewModelLoadingUtil loadingUtil, CoreAmplitudeManager coreAmplitudeManager,
      CommonAmplitudeManager commonAmplitudeManager,
      AvailabilityAmplitudeManager availabilityAmplitudeManager, Application app) {
    return new AvailabilityViewModel(sharedViewModel, repository, defaultDispatcher, loadingUtil, coreAmplitudeManager, commonAmplitudeManager, availabilityAmplitudeManager, app);
  }
}
