/*
 * Builds TimeOffRequestsDetailsViewModel instances from five injected providers plus a
 * SharedViewModel that the caller passes at creation time. create() stores the providers without
 * calling them. get(sharedViewModel) then pulls one value from each provider on every call and
 * hands them to newInstance, which runs the view-model constructor. The factory keeps no state
 * besides the providers, so every get() call returns a newly constructed view model.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.timeoffdetailsviewmodel;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimeOffRequestsDetailsViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider;

  /**
   * Private, so instances are made only through create().
   */
  private TimeOffRequestsDetailsViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.commonAmplitudeManagerProvider = commonAmplitudeManagerProvider;
  }

  /**
   * SharedViewModel comes from the caller rather than from a provider, so each view model can be
   * tied to the shared instance of whoever creates it; the providers are queried only now, at call
   * time.
   */
  public TimeOffRequestsDetailsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get(), commonAmplitudeManagerProvider.get());
  }

  public static TimeOffRequestsDetailsViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CommonAmplitudeManager> commonAmplitudeManagerProvider) {
    return new TimeOffRequestsDetailsViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider, commonAmplitudeManagerProvider);
  }

  /**
   * Constructs directly from values already at hand, bypassing the providers; the parameter order
   * mirrors the TimeOffRequestsDetailsViewModel constructor, with SharedViewModel first.
   */
  public static TimeOffRequestsDetailsViewModel newInstance(SharedViewModel sharedViewModel,
      Application app, ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository, CommonAmplitudeManager commonAmplitudeManager) {
    return new TimeOffRequestsDetailsViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository, commonAmplitudeManager);
  }
}
