/*
 * Builds NewAvailabilityRequestViewModel instances from one caller-supplied SharedViewModel plus
 * four dependencies taken from Dagger providers: repository, coroutine dispatcher, loading helper
 * and application. create stores the providers, get reads each one at call time and passes the
 * values to newInstance, which calls the view model constructor. The SharedViewModel is never
 * injected; it arrives only as the argument to get, so a view model can only be built by a caller
 * that already holds one.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.newrequestviewmodel;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NewAvailabilityRequestViewModel_Factory {
  /**
   * Providers are kept instead of values, so each dependency is fetched only when get runs;
   * whether the same object comes back on every call depends on how its provider is scoped.
   */
  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<Application> appProvider;

  /**
   * Private, so instances come only through create.
   */
  private NewAvailabilityRequestViewModel_Factory(Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.appProvider = appProvider;
  }

  /**
   * Each call builds a new view model; a null sharedViewModel is passed straight through, since
   * nothing here checks it.
   */
  public NewAvailabilityRequestViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(sharedViewModel, repositoryProvider.get(), defaultDispatcherProvider.get(), loadingUtilProvider.get(), appProvider.get());
  }

  public static NewAvailabilityRequestViewModel_Factory create(
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider) {
    return new NewAvailabilityRequestViewModel_Factory(repositoryProvider, defaultDispatcherProvider, loadingUtilProvider, appProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the view model without any
   * providers.
   */
  public static NewAvailabilityRequestViewModel newInstance(SharedViewModel sharedViewModel,
      MySchedule3Repository repository, CoroutineDispatcher defaultDispatcher,
      ViewModelLoadingUtil loadingUtil, Application app) {
    return new NewAvailabilityRequestViewModel(sharedViewModel, repository, defaultDispatcher, loadingUtil, app);
  }
}
