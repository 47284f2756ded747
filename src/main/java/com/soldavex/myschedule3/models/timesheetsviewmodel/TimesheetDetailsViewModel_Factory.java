/*
 * Builds TimesheetDetailsViewModel instances from eight dependency providers plus a
 * SharedViewModel given per call. create is the only entry point and stores the providers once in
 * final fields. Each get call resolves every provider again and forwards the values to
 * newInstance, which runs the constructor. So a single factory object can serve many view models,
 * and any sharing of dependencies between them comes from the providers rather than from this
 * class.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.ZalbetiaManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager;
import com.soldavex.myschedule3.analytics.bottomtabs.TimesheetsAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;
import com.soldavex.myschedule3.repository.remote.salesforce.MobileClockInSalesforceService;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimesheetDetailsViewModel_Factory {
  /**
   * Fields hold providers rather than values, so each dependency is resolved at get time, not when
   * the factory is built.
   */
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  private final Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider;

  private final Provider<MobileClockInSalesforceService> mobileClockInServiceProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  /**
   * Private; instances are built only through create, which passes the providers in the same
   * order.
   */
  private TimesheetDetailsViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider,
      Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider,
      Provider<MobileClockInSalesforceService> mobileClockInServiceProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.commonAmplitudeManagerProvider = commonAmplitudeManagerProvider;
    this.timesheetsAmplitudeManagerProvider = timesheetsAmplitudeManagerProvider;
    this.mobileClockInServiceProvider = mobileClockInServiceProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  /**
   * All eight providers are queried on every call, and the order must match the constructor:
   * shared view model, app, loading util, dispatcher, repository, common analytics, timesheets
   * analytics, clock-in service, then the Zalbetia manager.
   */
  public TimesheetDetailsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), commonAmplitudeManagerProvider.get(), timesheetsAmplitudeManagerProvider.get(), mobileClockInServiceProvider.get(), zalbetiaManagerProvider.get());
  }

  /**
   * Stores the providers without checking them, so a null provider would only fail later, when get
   * calls it.
   */
  public static TimesheetDetailsViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider,
      Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider,
      Provider<MobileClockInSalesforceService> mobileClockInServiceProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new TimesheetDetailsViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, commonAmplitudeManagerProvider, timesheetsAmplitudeManagerProvider, mobileClockInServiceProvider, zalbetiaManagerProvider);
  }

  /**
   * Takes ready objects instead of providers and does nothing but call the constructor, so
   * swapping two parameters of the same type here would silently misplace dependencies.
   */
  public static TimesheetDetailsViewModel newInstance(SharedViewModel sharedViewModel,
      Application app, ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, CommonAmplitudeManager commonAmplitudeManager,
      TimesheetsAmplitudeManager timesheetsAmplitudeManager,
      MobileClockInSalesforceService mobileClockInService, ZalbetiaManager zalbetiaManager) {
    return new TimesheetDetailsViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, commonAmplitudeManager, timesheetsAmplitudeManager, mobileClockInService, zalbetiaManager);
  }
}
