/*
 * Builds TimeSheetRequestDetailsViewModel instances from a SharedViewModel supplied per call and
 * five values from Dagger providers: application, loading utility, coroutine dispatcher,
 * repository and CommonAmplitudeManager. create() captures the providers behind a private
 * constructor. get() reads each provider and calls newInstance(), which runs the constructor.
 * Unlike the other factories here, the application comes before the SharedViewModel in the
 * constructor arguments.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeSheetRequestDetailsViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  private TimeSheetRequestDetailsViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.commonAmplitudeManagerProvider = commonAmplitudeManagerProvider;
  }

  // The SharedViewModel parameter is named value and is passed second, after appProvider.get(), to
  // match newInstance(). Each call queries every provider anew, so two calls give two separate
  // view models.
  public TimeSheetRequestDetailsViewModel get(SharedViewModel value) {
    return newInstance(appProvider.get(), value, loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), commonAmplitudeManagerProvider.get());
  }

  public static TimeSheetRequestDetailsViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    return new TimeSheetRequestDetailsViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, commonAmplitudeManagerProvider);
  }

  // Parameter order is Application, SharedViewModel, then the remaining provider values. A call
  // that puts the SharedViewModel first, as the other factories do, would not compile, because the
  // first two types differ.
  public static TimeSheetRequestDetailsViewModel newInstance(Application app,
      SharedViewModel sharedViewModel, ViewModelLoadingUtil loadingUtil,
      CoroutineDispatcher defaultDispatcher, MySchedule3Repository repository,
      CommonAmplitudeManager commonAmplitudeManager) {
    return new TimeSheetRequestDetailsViewModel(app, sharedViewModel, loadingUtil, defaultDispatcher, repository, commonAmplitudeManager);
  }
}
