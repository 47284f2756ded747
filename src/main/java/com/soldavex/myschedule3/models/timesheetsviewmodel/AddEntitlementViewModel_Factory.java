/*
 * Builds AddEntitlementViewModel instances from eight injected providers and a SharedViewModel
 * passed in by the caller. create() captures the providers. get(sharedViewModel) draws one value
 * from each provider per call, in constructor order, and hands them to newInstance, which runs the
 * view-model constructor. There is no state besides the providers, so each get() yields a new view
 * model. Whether its dependencies are shared between view models depends on how each provider is
 * bound.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager;
import com.soldavex.myschedule3.analytics.bottomtabs.TimesheetsAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddEntitlementViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  /**
   * Timesheets-specific analytics, passed as the amplitudeManager argument; it is separate from
   * the common and core analytics managers held below.
   */
  private final Provider<TimesheetsAmplitudeManager> amplitudeManagerProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  /**
   * Private, so that instances are made only through create().
   */
  private AddEntitlementViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<TimesheetsAmplitudeManager> amplitudeManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
    this.commonAmplitudeManagerProvider = commonAmplitudeManagerProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
  }

  /**
   * Providers are queried at call time, not at construction, so a provider that throws makes this
   * call throw. SharedViewModel is the only argument not drawn from a provider.
   */
  public AddEntitlementViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), webContentUtilProvider.get(), amplitudeManagerProvider.get(), commonAmplitudeManagerProvider.get(), coreAmplitudeManagerProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get() runs.
   */
  public static AddEntitlementViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<TimesheetsAmplitudeManager> amplitudeManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider) {
    return new AddEntitlementViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, webContentUtilProvider, amplitudeManagerProvider, commonAmplitudeManagerProvider, coreAmplitudeManagerProvider);
  }

  /**
   * This is the construction path that get() uses. Parameters follow the AddEntitlementViewModel
   * constructor order, and the three analytics managers have distinct types, so swapping two of
   * them would not compile.
   */
  public static AddEntitlementViewModel newInstance(SharedViewModel sharedViewModel, Application app,
      ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, WebContentUtil webContentUtil,
      TimesheetsAmplitudeManager amplitudeManager, CommonAmplitudeManager commonAmplitudeManager,
      CoreAmplitudeManager coreAmplitudeManager) {
    return new AddEntitlementViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, webContentUtil, amplitudeManager, commonAmplitudeManager, coreAmplitudeManager);
  }
}
