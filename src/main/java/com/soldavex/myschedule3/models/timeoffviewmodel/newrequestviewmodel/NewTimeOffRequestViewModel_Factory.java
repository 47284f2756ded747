/*
 * Builds NewTimeOffRequestViewModel instances from a caller-supplied SharedViewModel plus eight
 * dependencies taken from injected providers, including a WebContentUtil. create stores the
 * providers once. get resolves each provider on every call and hands the values to newInstance,
 * which calls the view model constructor. The Factory_Impl adapter is what calls get, so each
 * created view model gets freshly resolved values rather than ones captured when the factory was
 * built.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager;
import com.soldavex.myschedule3.analytics.bottomtabs.TimeOffAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NewTimeOffRequestViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  /**
   * This holds the TimeOffAmplitudeManager despite its generic name, and it is passed as the view
   * model's amplitudeManager argument.
   */
  private final Provider<TimeOffAmplitudeManager> amplitudeManagerProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  /**
   * The constructor is private, so instances come only from create. The parameter order matches
   * the order get later resolves the providers in.
   */
  private NewTimeOffRequestViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<TimeOffAmplitudeManager> amplitudeManagerProvider,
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
   * The SharedViewModel goes first and unchanged. The eight providers are resolved in the listed
   * order, so an exception from one stops creation before the constructor runs.
   */
  public NewTimeOffRequestViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), webContentUtilProvider.get(), amplitudeManagerProvider.get(), commonAmplitudeManagerProvider.get(), coreAmplitudeManagerProvider.get());
  }

  /**
   * Stores the providers without resolving any, so no dependency is built until get is called.
   */
  public static NewTimeOffRequestViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<TimeOffAmplitudeManager> amplitudeManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider) {
    return new NewTimeOffRequestViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, webContentUtilProvider, amplitudeManagerProvider, commonAmplitudeManagerProvider, coreAmplitudeManagerProvider);
  }

  /**
   * Builds the view model straight from ready values, with no providers involved. The argument
   * order must match the constructor's parameters, where the WebContentUtil comes after the
   * repository.
   */
  public static NewTimeOffRequestViewModel newInstance(SharedViewModel sharedViewModel,
      Application app, ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, WebContentUtil webContentUtil,
      TimeOffAmplitudeManager amplitudeManager, CommonAmplitudeManager commonAmplitudeManager,
      CoreAmplitudeManager coreAmplitudeManager) {
    return new NewTimeOffRequestViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, webContentUtil, amplitudeManager, commonAmplitudeManager, coreAmplitudeManager);
  }
}
