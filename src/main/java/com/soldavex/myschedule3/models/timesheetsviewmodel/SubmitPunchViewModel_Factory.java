/*
 * Builds SubmitPunchViewModel instances from a SharedViewModel given at call time and five values
 * pulled from Dagger providers: application, loading utility, coroutine dispatcher, repository and
 * TimesheetsAmplitudeManager. The constructor is private, so create() is the only way to get a
 * factory. get() reads every provider and passes the values to newInstance(), which calls the
 * constructor.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.bottomtabs.TimesheetsAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmitPunchViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  // Its value goes in as the last constructor argument, after the repository, in both get() and
  // newInstance().
  private final Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider;

  private SubmitPunchViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.timesheetsAmplitudeManagerProvider = timesheetsAmplitudeManagerProvider;
  }

  // Providers are queried on each call and not cached. For example, three calls make three view
  // models and three lookups per provider, each lookup returning whatever that provider's binding
  // supplies.
  public SubmitPunchViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), timesheetsAmplitudeManagerProvider.get());
  }

  public static SubmitPunchViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider) {
    return new SubmitPunchViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, timesheetsAmplitudeManagerProvider);
  }

  // Parameter order is SharedViewModel first, then the provider values in field order, matching
  // the SubmitPunchViewModel constructor call below.
  public static SubmitPunchViewModel newInstance(SharedViewModel sharedViewModel, Application app,
      ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, TimesheetsAmplitudeManager timesheetsAmplitudeManager) {
    return new SubmitPunchViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, timesheetsAmplitudeManager);
  }
}
