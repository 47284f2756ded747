/*
 * Creates NetworkPlaygroundViewModel for Dagger from an Application and a
 * NetworkPlaygroundRepository. The factory keeps one provider for each, and create only stores
 * them without resolving anything. get resolves both in constructor order and hands them to
 * newInstance.
 */
package com.soldavex.networkplayground.model;

import android.app.Application;

import com.soldavex.networkplayground.repository.NetworkPlaygroundRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkPlaygroundViewModel_Factory implements Factory<NetworkPlaygroundViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<NetworkPlaygroundRepository> repositoryProvider;

  private NetworkPlaygroundViewModel_Factory(Provider<Application> appProvider,
      Provider<NetworkPlaygroundRepository> repositoryProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NetworkPlaygroundViewModel get() {
    return newInstance(appProvider.get(), repositoryProvider.get());
  }

  public static NetworkPlaygroundViewModel_Factory create(Provider<Application> appProvider,
      Provider<NetworkPlaygroundRepository> repositoryProvider) {
    return new NetworkPlaygroundViewModel_Factory(appProvider, repositoryProvider);
  }

  /**
   * Callers that already hold both objects can use this directly. The argument order matches the
   * view model constructor, with the application first.
   */
  public static NetworkPlaygroundViewModel newInstance(Application app,
      NetworkPlaygroundRepository repository) {
    return new NetworkPlaygroundViewModel(app, repository);
  }
}
