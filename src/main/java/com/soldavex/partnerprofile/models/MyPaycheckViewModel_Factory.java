/*
 * Builds MyPaycheckViewModel for the Dagger graph from five providers: the partner profile
 * repository, web content, a loading helper, the Application and a coroutine dispatcher. get()
 * asks each provider for a value once and passes all five to the static newInstance, which runs
 * the constructor. The constructor is private, so create() is the only way to obtain a factory,
 * and it takes the providers in the same order they are stored.
 */
package com.soldavex.partnerprofile.models;

import android.app.Application;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.partnerprofile.repository.PartnerProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MyPaycheckViewModel_Factory implements Factory<MyPaycheckViewModel> {
  private final Provider<PartnerProfileRepository> repositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  /**
   * Supplies the loading helper handed to the view model as its third constructor argument.
   */
  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<Application> appProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private MyPaycheckViewModel_Factory(Provider<PartnerProfileRepository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.appProvider = appProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public MyPaycheckViewModel get() {
    // Values are fetched in constructor order, repository first and dispatcher last; each of the
    // five providers is asked exactly once per call, so a provider that builds new objects yields
    // a new one for every view model.
    return newInstance(repositoryProvider.get(), webContentUtilProvider.get(), loadingUtilProvider.get(), appProvider.get(), defaultDispatcherProvider.get());
  }

  public static MyPaycheckViewModel_Factory create(
      Provider<PartnerProfileRepository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider, Provider<Application> appProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new MyPaycheckViewModel_Factory(repositoryProvider, webContentUtilProvider, loadingUtilProvider, appProvider, defaultDispatcherProvider);
  }

  /**
   * Static, so callers that already hold all five dependencies can build the view model without a
   * factory instance.
   */
  public static MyPaycheckViewModel newInstance(PartnerProfileRepository repository,
      WebContentUtil webContentUtil, ViewModelLoadingUtil loadingUtil, Application app,
      CoroutineDispatcher defaultDispatcher) {
    return new MyPaycheckViewModel(repository, webContentUtil, loadingUtil, app, defaultDispatcher);
  }
}
