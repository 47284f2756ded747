/*
 * Builds ReviewRequestViewModel instances from a caller-supplied SharedViewModel plus six values
 * taken from Dagger providers: application, loading utility, coroutine dispatcher, repository,
 * ZalbetiaManager and TimesheetsAmplitudeManager. create() captures the providers in a factory.
 * get() reads each provider once per call and passes the results to newInstance(), which invokes
 * the constructor. The constructor is private, which leaves create() as the only route to a
 * factory.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.ZalbetiaManager;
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
public final class ReviewRequestViewModel_Factory {
  // All six provider fields are final and are read only inside get(), so a factory keeps the
  // providers it was created with.
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private final Provider<TimesheetsAmplitudeManager> amplitudeManagerProvider;

  private ReviewRequestViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<TimesheetsAmplitudeManager> amplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  // Every call yields a new ReviewRequestViewModel. For example, two calls with the same
  // SharedViewModel give two view models that share that SharedViewModel, but each receives
  // whatever every provider returns on its own call.
  public ReviewRequestViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), zalbetiaManagerProvider.get(), amplitudeManagerProvider.get());
  }

  public static ReviewRequestViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<TimesheetsAmplitudeManager> amplitudeManagerProvider) {
    return new ReviewRequestViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, zalbetiaManagerProvider, amplitudeManagerProvider);
  }

  // The SharedViewModel comes first, followed by the provider values in field order, which is the
  // same order get() uses.
  public static ReviewRequestViewModel newInstance(SharedViewModel sharedViewModel, Application app,
      ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, ZalbetiaManager zalbetiaManager,
      TimesheetsAmplitudeManager amplitudeManager) {
    return new ReviewRequestViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, zalbetiaManager, amplitudeManager);
  }
}
