/*
 * Builds SharedViewModel instances for the dependency graph by keeping one Provider per
 * constructor dependency and resolving them only when an instance is asked for. The graph calls
 * create once with ten providers, then calls get whenever a SharedViewModel is needed. get pulls a
 * value from every provider and hands them to newInstance, which calls the constructor. Because
 * the factory keeps providers rather than their values, each get sees whatever scoping the graph
 * gives each binding.
 */
package com.soldavex.myschedule3.models.sharedviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.ZalbetiaManager;
import com.soldavex.core.features.mistsdk.JuniperMistManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.myschedule3.analytics.bottomtabs.AvailabilityAmplitudeManager;
import com.soldavex.myschedule3.analytics.bottomtabs.TimeOffAmplitudeManager;
import com.soldavex.myschedule3.analytics.bottomtabs.TimesheetsAmplitudeManager;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Factory so the graph can use it as a Provider of SharedViewModel. Nothing is cached
 * here, so each call to get constructs a new view model.
 */
public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider;

  private final Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<TimeOffAmplitudeManager> timeOffAmplitudeManagerProvider;

  private final Provider<JuniperMistManager> juniperMistManagerProvider;

  private final Provider<Application> appProvider;

  /**
   * Private so instances come only through create. The ten providers are stored in the same order
   * as the view model's constructor parameters.
   */
  private SharedViewModel_Factory(Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider,
      Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<TimeOffAmplitudeManager> timeOffAmplitudeManagerProvider,
      Provider<JuniperMistManager> juniperMistManagerProvider, Provider<Application> appProvider) {
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.availabilityAmplitudeManagerProvider = availabilityAmplitudeManagerProvider;
    this.timesheetsAmplitudeManagerProvider = timesheetsAmplitudeManagerProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.timeOffAmplitudeManagerProvider = timeOffAmplitudeManagerProvider;
    this.juniperMistManagerProvider = juniperMistManagerProvider;
    this.appProvider = appProvider;
  }

  @Override
  public SharedViewModel get() {
    // Calls each provider exactly once, in field order, before the constructor runs. If a provider
    // throws, no view model is built. Whether repeated calls return the same dependency object
    // depends on how that binding is scoped in the graph.
    return newInstance(zalbetiaManagerProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), webContentUtilProvider.get(), availabilityAmplitudeManagerProvider.get(), timesheetsAmplitudeManagerProvider.get(), loadingUtilProvider.get(), timeOffAmplitudeManagerProvider.get(), juniperMistManagerProvider.get(), appProvider.get());
  }

  /**
   * Static entry point for building this factory. It only stores the providers and resolves none
   * of them, so no dependency is created until get runs.
   */
  public static SharedViewModel_Factory create(
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider,
      Provider<TimesheetsAmplitudeManager> timesheetsAmplitudeManagerProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<TimeOffAmplitudeManager> timeOffAmplitudeManagerProvider,
      Provider<JuniperMistManager> juniperMistManagerProvider, Provider<Application> appProvider) {
    return new SharedViewModel_Factory(zalbetiaManagerProvider, defaultDispatcherProvider, repositoryProvider, webContentUtilProvider, availabilityAmplitudeManagerProvider, timesheetsAmplitudeManagerProvider, loadingUtilProvider, timeOffAmplitudeManagerProvider, juniperMistManagerProvider, appProvider);
  }

  /**
   * Static and separate from get, so a caller holding concrete objects can build a view model
   * without any providers. The argument order must match SharedViewModel's constructor.
   */
  public static SharedViewModel newInstance(ZalbetiaManager zalbetiaManager,
      CoroutineDispatcher defaultDispatcher, MySchedule3Repository repository,
      WebContentUtil webContentUtil, AvailabilityAmplitudeManager availabilityAmplitudeManager,
      TimesheetsAmplitudeManager timesheetsAmplitudeManager, ViewModelLoadingUtil loadingUtil,
      TimeOffAmplitudeManager timeOffAmplitudeManager, JuniperMistManager juniperMistManager,
      Application app) {
    return new SharedViewModel(zalbetiaManager, defaultDispatcher, repository, webContentUtil, availabilityAmplitudeManager, timesheetsAmplitudeManager, loadingUtil, timeOffAmplitudeManager, juniperMistManager, app);
  }
}
