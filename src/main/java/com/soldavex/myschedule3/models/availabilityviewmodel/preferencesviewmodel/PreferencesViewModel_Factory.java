/*
 * Builds PreferencesViewModel instances from one caller-supplied SharedViewModel plus seven
 * dependencies taken from Dagger providers: repository, coroutine dispatcher, loading helper,
 * application and three analytics managers. create stores the providers; get reads each provider
 * once per call and hands the values to newInstance, which calls the constructor. Because the
 * SharedViewModel arrives only through get, callers must already hold one. Each get call yields a
 * separate view model, while whether dependencies are shared across calls depends on how each
 * provider is scoped.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.preferencesviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.ZalbetiaManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager;
import com.soldavex.myschedule3.analytics.bottomtabs.AvailabilityAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PreferencesViewModel_Factory {
  /**
   * Providers are kept instead of values, so each get call asks for the dependency at that moment.
   */
  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<Application> appProvider;

  private final Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  /**
   * Private, so construction goes through create, whose parameters are in the same order as here.
   */
  private PreferencesViewModel_Factory(Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider,
      Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.appProvider = appProvider;
    this.availabilityAmplitudeManagerProvider = availabilityAmplitudeManagerProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    this.commonAmplitudeManagerProvider = commonAmplitudeManagerProvider;
  }

  /**
   * Each call builds a new view model; a null sharedViewModel is passed straight through, since
   * nothing here checks it.
   */
  public PreferencesViewModel get(SharedViewModel sharedViewModel) {
    // The argument order must match the PreferencesViewModel constructor; the three analytics
    // managers come last, in the order availability, Zalbetia, common.
    return newInstance(sharedViewModel, repositoryProvider.get(), defaultDispatcherProvider.get(), loadingUtilProvider.get(), appProvider.get(), availabilityAmplitudeManagerProvider.get(), zalbetiaManagerProvider.get(), commonAmplitudeManagerProvider.get());
  }

  public static PreferencesViewModel_Factory create(
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider,
      Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    return new PreferencesViewModel_Factory(repositoryProvider, defaultDispatcherProvider, loadingUtilProvider, appProvider, availabilityAmplitudeManagerProvider, zalbetiaManagerProvider, commonAmplitudeManagerProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the view model without
   * providers; it only forwards to the constructor.
   */
  public static PreferencesViewModel newInstance(SharedViewModel sharedViewModel,
      MySchedule3Repository repository, CoroutineDispatcher defaultDispatcher,
      ViewModelLoadingUtil loadingUtil, Application app,
      AvailabilityAmplitudeManager availabilityAmplitudeManager, ZalbetiaManager zalbetiaManager,
      CommonAmplitudeManager commonAmplitudeManager) {
    return new PreferencesViewModel(sharedViewModel, repository, defaultDispatcher, loadingUtil, app, availabilityAmplitudeManager, zalbetiaManager, commonAmplitudeManager);
  }
}
