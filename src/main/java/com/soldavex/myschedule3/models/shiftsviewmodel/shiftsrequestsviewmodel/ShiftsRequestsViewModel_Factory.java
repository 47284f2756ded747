/*
 * Builds ShiftsRequestsViewModel instances from six injected providers plus a SharedViewModel that
 * the caller passes at creation time. create stores the providers once. Each get call reads every
 * provider and passes the values to newInstance, which calls the view model constructor. Whether
 * two view models share a dependency depends on how each provider is scoped, since get asks all of
 * them anew every time.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShiftsRequestsViewModel_Factory {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get runs.
   */
  private final Provider<Application> appProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private ShiftsRequestsViewModel_Factory(Provider<Application> appProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
    this.commonAmplitudeManagerProvider = commonAmplitudeManagerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  /**
   * sharedViewModel goes second into newInstance, right after the Application, because that is the
   * constructor's order. It differs from create's parameter list, which omits it.
   */
  public ShiftsRequestsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(appProvider.get(), sharedViewModel, repositoryProvider.get(), loadingUtilProvider.get(), coreAmplitudeManagerProvider.get(), commonAmplitudeManagerProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * The only way to get a factory, since the constructor is private. The parameter order follows
   * the fields, not the view model constructor.
   */
  public static ShiftsRequestsViewModel_Factory create(Provider<Application> appProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ShiftsRequestsViewModel_Factory(appProvider, repositoryProvider, loadingUtilProvider, coreAmplitudeManagerProvider, commonAmplitudeManagerProvider, defaultDispatcherProvider);
  }

  /**
   * Takes resolved values directly, so a view model can be built without providers. The order must
   * match the ShiftsRequestsViewModel constructor, with sharedViewModel second.
   */
  public static ShiftsRequestsViewModel newInstance(Application app,
      SharedViewModel sharedViewModel, MySchedule3Repository repository,
      ViewModelLoadingUtil loadingUtil, CoreAmplitudeManager coreAmplitudeManager,
      CommonAmplitudeManager commonAmplitudeManager, CoroutineDispatcher defaultDispatcher) {
    return new ShiftsRequestsViewModel(app, sharedViewModel, repository, loadingUtil, coreAmplitudeManager, commonAmplitudeManager, defaultDispatcher);
  }
}
