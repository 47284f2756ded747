/*
 * Builds AddPunchViewModel instances. The caller passes in the SharedViewModel, and the
 * application, loading utility, coroutine dispatcher and repository come from Dagger providers
 * held in fields. create() stores the four providers. get(sharedViewModel) pulls one value from
 * each provider and hands everything to newInstance(), which calls the constructor in a fixed
 * argument order. The constructor is private, so create() is the only way to obtain a factory.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPunchViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private AddPunchViewModel_Factory(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider) {
    this.appProvider = appProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Every call asks every provider again. Whether two view models share a repository or dispatcher
  // therefore depends on how those providers are scoped, not on this class.
  public AddPunchViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, appProvider.get(), loadingUtilProvider.get(), defaultDispatcherProvider.get(), repositoryProvider.get());
  }

  public static AddPunchViewModel_Factory create(Provider<Application> appProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MySchedule3Repository> repositoryProvider) {
    return new AddPunchViewModel_Factory(appProvider, loadingUtilProvider, defaultDispatcherProvider, repositoryProvider);
  }

  // Static, so a caller that already holds all five values can skip the providers. The parameter
  // order matches the constructor call below.
  public static AddPunchViewModel newInstance(SharedViewModel sharedViewModel, Application app,
      ViewModelLoadingUtil loadingUtil, CoroutineDispatcher defaultDispatcher,
      MySchedule3Repository repository) {
    return new AddPunchViewModel(sharedViewModel, app, loadingUtil, defaultDispatcher, repository);
  }
}
