/*
 * Builds ReviewRequestViewModel instances from six injected dependencies plus a SharedViewModel
 * that the caller supplies. create stores the providers without reading them. Each get call asks
 * every provider for a value and hands those values, together with the caller's SharedViewModel,
 * to newInstance, which calls the constructor. Because the providers are read again on every get
 * call, how those providers are scoped decides whether two view models share a repository or a
 * dispatcher.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.reviewrequestviewmodel;

import android.app.Application;

import com.soldavex.core.analytics.ZalbetiaManager;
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
public final class ReviewRequestViewModel_Factory {
  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<Application> appProvider;

  private final Provider<MySchedule3Repository> repositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private ReviewRequestViewModel_Factory(Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<Application> appProvider, Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.loadingUtilProvider = loadingUtilProvider;
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.availabilityAmplitudeManagerProvider = availabilityAmplitudeManagerProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  // Each provider is read anew on every call, so dependencies are resolved when the view model is
  // created. The arguments must follow the constructor's parameter order, with sharedViewModel in
  // fifth place between the dispatcher and the analytics manager.
  public ReviewRequestViewModel get(SharedViewModel sharedViewModel) {
    return newInstance(loadingUtilProvider.get(), appProvider.get(), repositoryProvider.get(), defaultDispatcherProvider.get(), sharedViewModel, availabilityAmplitudeManagerProvider.get(), zalbetiaManagerProvider.get());
  }

  // This is the only way to get an instance, because the constructor is private. No provider is
  // called here, so nothing is resolved until get runs.
  public static ReviewRequestViewModel_Factory create(
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider,
      Provider<MySchedule3Repository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<AvailabilityAmplitudeManager> availabilityAmplitudeManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new ReviewRequestViewModel_Factory(loadingUtilProvider, appProvider, repositoryProvider, defaultDispatcherProvider, availabilityAmplitudeManagerProvider, zalbetiaManagerProvider);
  }

  // Calls the constructor directly, so it can be used without providers when all seven values are
  // already at hand.
  public static ReviewRequestViewModel newInstance(ViewModelLoadingUtil loadingUtil,
      Application app, MySchedule3Repository repository, CoroutineDispatcher defaultDispatcher,
      SharedViewModel sharedViewModel, AvailabilityAmplitudeManager availabilityAmplitudeManager,
      ZalbetiaManager zalbetiaManager) {
    return new ReviewRequestViewModel(loadingUtil, app, repository, defaultDispatcher, sharedViewModel, availabilityAmplitudeManager, zalbetiaManager);
  }
}
