/*
 * Builds SelectionsViewModel instances from five injected dependencies plus a SharedViewModel
 * given at call time. create stores the providers without reading them. Each get call asks every
 * provider for a value and passes those values, together with the caller's SharedViewModel, to
 * newInstance, which calls the constructor. Because providers are read on every get call, their
 * scoping decides whether view models share a repository or a dispatcher.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule3.analytics.bottomtabs.AvailabilityAmplitudeManager;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelectionsViewModel_Factory {
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<Application> appProvider;

  private SelectionsViewModel_Factory(Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.availabilityAmplitudeManagerProvider = availabilityAmplitudeManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.appProvider = appProvider;
  }

  // The arguments must follow the constructor's order. Here sharedViewModel comes second, between
  // the dispatcher and the analytics manager.
  public SelectionsViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(defaultDispatcherProvider.get(), sharedViewModel, availabilityAmplitudeManagerProvider.get(), repositoryProvider.get(), loadingUtilProvider.get(), appProvider.get());
  }

  // This is the only way to obtain the class, because the constructor is private. No provider is
  // read here.
  public static SelectionsViewModel_Factory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider) {
    return new SelectionsViewModel_Factory(defaultDispatcherProvider, availabilityAmplitudeManagerProvider, repositoryProvider, loadingUtilProvider, appProvider);
  }

  // Builds the view model directly from six ready values, without going through the providers.
  public static SelectionsViewModel newInstance(CoroutineDispatcher defaultDispatcher,
      SharedViewModel sharedViewModel,
      AvailabilityAmplitudeManager availabilityAmplitudeManager,
      MySchedule3Repository repository, ViewModelLoadingUtil loadingUtil, Application app) {
    return new SelectionsViewModel(defaultDispatcher, sharedViewModel, availabilityAmplitudeManager, repository, loadingUtil, app);
  }
}
