/*
 * Builds MyTimeOffViewModel for Dagger. create() stores seven providers, and each get() pulls one
 * value from every provider and passes them to newInstance(), which calls the view model's
 * constructor. The factory keeps no state beyond the providers, so it can be called repeatedly,
 * and each call yields a new view model.
 */
package com.soldavex.core.features.mytimeoff.models;

import android.app.Application;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.features.mytimeoff.analytics.TimeOffAmplitudeManager;
import com.soldavex.core.features.mytimeoff.repository.TimeOffRepository;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MyTimeOffViewModel_Factory implements Factory<MyTimeOffViewModel> {
  private final Provider<TimeOffRepository> repositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<Application> appProvider;

  private final Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider;

  private final Provider<TimeOffAmplitudeManager> timeOffAmplitudeManagerProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Private so callers go through create(); the final fields are set once here.
   */
  private MyTimeOffViewModel_Factory(Provider<TimeOffRepository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<WebContentUtil> webContentUtilProvider, Provider<Application> appProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<TimeOffAmplitudeManager> timeOffAmplitudeManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.appProvider = appProvider;
    this.coreAmplitudeManagerProvider = coreAmplitudeManagerProvider;
    this.timeOffAmplitudeManagerProvider = timeOffAmplitudeManagerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public MyTimeOffViewModel get() {
    // Providers are queried left to right in the constructor's parameter order, one get() each per
    // view model; if any provider throws, no view model is built.
    return newInstance(repositoryProvider.get(), loadingUtilProvider.get(), webContentUtilProvider.get(), appProvider.get(), coreAmplitudeManagerProvider.get(), timeOffAmplitudeManagerProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs, so dependencies are fetched
   * afresh for each view model.
   */
  public static MyTimeOffViewModel_Factory create(
      Provider<TimeOffRepository> repositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<WebContentUtil> webContentUtilProvider, Provider<Application> appProvider,
      Provider<CoreAmplitudeManager> coreAmplitudeManagerProvider,
      Provider<TimeOffAmplitudeManager> timeOffAmplitudeManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new MyTimeOffViewModel_Factory(repositoryProvider, loadingUtilProvider, webContentUtilProvider, appProvider, coreAmplitudeManagerProvider, timeOffAmplitudeManagerProvider, defaultDispatcherProvider);
  }

  /**
   * Lets a caller that already holds every dependency build the view model without providers; it
   * adds no checks, so null arguments reach the constructor unchanged.
   */
  public static MyTimeOffViewModel newInstance(TimeOffRepository repository,
      ViewModelLoadingUtil loadingUtil, WebContentUtil webContentUtil, Application app,
      CoreAmplitudeManager coreAmplitudeManager,
      TimeOffAmplitudeManager timeOffAmplitudeManager, CoroutineDispatcher defaultDispatcher) {
    return new MyTimeOffViewModel(repository, loadingUtil, webContentUtil, app, coreAmplitudeManager, timeOffAmplitudeManager, defaultDispatcher);
  }
}
