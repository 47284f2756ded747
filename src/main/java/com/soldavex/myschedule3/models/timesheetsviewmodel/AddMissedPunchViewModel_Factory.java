/*
 * Builds AddMissedPunchViewModel instances from four injected providers and a caller-supplied
 * SharedViewModel. create() keeps the providers. get(sharedViewModel) resolves each provider once
 * per call and passes the results to newInstance, which invokes the constructor, so each call
 * returns a new view model.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddMissedPunchViewModel_Factory {
  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<Application> appProvider;

  /**
   * Private, so instances come only from create().
   */
  private AddMissedPunchViewModel_Factory(Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<Application> appProvider) {
    this.loadingUtilProvider = loadingUtilProvider;
    this.repositoryProvider = repositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.appProvider = appProvider;
  }

  /**
   * Unlike the other view-model factories here, the order is loading util, repository, dispatcher,
   * then app, following this view model's own constructor.
   */
  public AddMissedPunchViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, loadingUtilProvider.get(), repositoryProvider.get(), defaultDispatcherProvider.get(), appProvider.get());
  }

  public static AddMissedPunchViewModel_Factory create(
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<Application> appProvider) {
    return new AddMissedPunchViewModel_Factory(loadingUtilProvider, repositoryProvider, defaultDispatcherProvider, appProvider);
  }

  /**
   * Constructs directly from given values; the parameter order must stay aligned with
   * AddMissedPunchViewModel's constructor.
   */
  public static AddMissedPunchViewModel newInstance(SharedViewModel sharedViewModel,
      ViewModelLoadingUtil loadingUtil, MySchedule3Repository repository,
      CoroutineDispatcher defaultDispatcher, Application app) {
    return new AddMissedPunchViewModel(sharedViewModel, loadingUtil, repository, defaultDispatcher, app);
  }
}
