/*
 * Builds ReviewTimeOffRequestViewModel instances from a caller-supplied SharedViewModel plus five
 * dependencies taken from injected providers. create stores the providers once. Each get resolves
 * all five at that moment and passes them to newInstance, which calls the constructor. The
 * Factory_Impl adapter is what calls get.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.bottomtabs.TimeOffAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReviewTimeOffRequestViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<TimeOffAmplitudeManager> amplitudeManagerProvider;

  /**
   * The constructor is private, so create is the only way in, and it fixes the provider order.
   */
  private ReviewTimeOffRequestViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<TimeOffAmplitudeManager> amplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  /**
   * The SharedViewModel is passed first unchanged, then the five providers are resolved in order.
   * A throwing provider stops creation before the constructor is reached.
   */
  public ReviewTimeOffRequestViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), amplitudeManagerProvider.get());
  }

  public static ReviewTimeOffRequestViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<TimeOffAmplitudeManager> amplitudeManagerProvider) {
    return new ReviewTimeOffRequestViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, amplitudeManagerProvider);
  }

  /**
   * Builds the view model from values the caller already holds. The argument order must match the
   * constructor, which takes five dependencies here, compared with seven and eight for the other
   * time-off view models.
   */
  public static ReviewTimeOffRequestViewModel newInstance(SharedViewModel sharedViewModel,
      Application app, ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, TimeOffAmplitudeManager amplitudeManager) {
    return new ReviewTimeOffRequestViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, amplitudeManager);
  }
}
