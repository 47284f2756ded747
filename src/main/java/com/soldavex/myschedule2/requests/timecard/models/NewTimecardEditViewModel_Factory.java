/*
 * Creates NewTimecardEditViewModel objects for Dagger from eight dependency providers. These cover
 * timecard edits, SharedPrefsUtil, LogileRepository, a ViewModelLoadingUtil, time-off data,
 * analytics, UseCaseRequestDateOverlap and Ms2AmplitudeManager. create stores the providers. get
 * queries each provider once and passes the results to newInstance, which calls the constructor
 * with the arguments in the same order.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager;
import com.soldavex.myschedule2.logile.UseCaseRequestDateOverlap;
import com.soldavex.myschedule2.logile.repository.LogileRepository;
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository;
import com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewTimecardEditViewModel_Factory implements Factory<NewTimecardEditViewModel> {
  /**
   * There is one provider per constructor parameter. Each is final and set once, in the
   * constructor.
   */
  private final Provider<TimecardEditsRepository> timecardEditsRepositoryProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<LogileRepository> logileRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<MyTimeOffRepository> myTimeOffRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<UseCaseRequestDateOverlap> useCaseRequestDateOverlapProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  /**
   * The constructor is private, so instances come only through create, and the fields are filled
   * in the same order as the parameters.
   */
  private NewTimecardEditViewModel_Factory(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<LogileRepository> logileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<MyTimeOffRepository> myTimeOffRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<UseCaseRequestDateOverlap> useCaseRequestDateOverlapProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    this.timecardEditsRepositoryProvider = timecardEditsRepositoryProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.logileRepositoryProvider = logileRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.myTimeOffRepositoryProvider = myTimeOffRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.useCaseRequestDateOverlapProvider = useCaseRequestDateOverlapProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  @Override
  public NewTimecardEditViewModel get() {
    // Providers are queried left to right in constructor order. Every call builds a fresh view
    // model and makes fresh provider calls, so any sharing of dependencies comes from the
    // providers, not from this factory.
    return newInstance(timecardEditsRepositoryProvider.get(), sharedPrefsUtilProvider.get(), logileRepositoryProvider.get(), loadingUtilProvider.get(), myTimeOffRepositoryProvider.get(), analyticsRepositoryProvider.get(), useCaseRequestDateOverlapProvider.get(), amplitudeManagerProvider.get());
  }

  /**
   * Returns a new factory per call. The eight providers are only stored and are not invoked until
   * get.
   */
  public static NewTimecardEditViewModel_Factory create(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<LogileRepository> logileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<MyTimeOffRepository> myTimeOffRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<UseCaseRequestDateOverlap> useCaseRequestDateOverlapProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new NewTimecardEditViewModel_Factory(timecardEditsRepositoryProvider, sharedPrefsUtilProvider, logileRepositoryProvider, loadingUtilProvider, myTimeOffRepositoryProvider, analyticsRepositoryProvider, useCaseRequestDateOverlapProvider, amplitudeManagerProvider);
  }

  /**
   * Can be called without any providers, for example to build the view model from dependencies
   * made by hand.
   */
  public static NewTimecardEditViewModel newInstance(
      TimecardEditsRepository timecardEditsRepository, SharedPrefsUtil sharedPrefsUtil,
      LogileRepository logileRepository, ViewModelLoadingUtil loadingUtil,
      MyTimeOffRepository myTimeOffRepository, AnalyticsRepository analyticsRepository,
      UseCaseRequestDateOverlap useCaseRequestDateOverlap, Ms2AmplitudeManager amplitudeManager) {
    // All eight parameter types differ, so a mix-up in argument order fails to compile rather than
    // wiring the wrong object into a slot.
    return new NewTimecardEditViewModel(timecardEditsRepository, sharedPrefsUtil, logileRepository, loadingUtil, myTimeOffRepository, analyticsRepository, useCaseRequestDateOverlap, amplitudeManager);
  }
}
