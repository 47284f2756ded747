/*
 * Builds KeyContactsViewModel objects from four dependency providers: user profile repository, key
 * contacts repository, a coroutine dispatcher and a loading helper. create wraps the providers in
 * a factory. Each get call reads every provider once and hands the values to newInstance, which
 * calls the view model constructor. Because get asks the providers again on every call, each call
 * yields a new view model.
 */
package com.soldavex.keycontacts.models;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.keycontacts.repository.KeyContactsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class KeyContactsViewModel_Factory implements Factory<KeyContactsViewModel> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<KeyContactsRepository> keyContactsRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  /**
   * Private so that create is the only way to obtain a factory; the providers are stored and not
   * read until get runs.
   */
  private KeyContactsViewModel_Factory(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<KeyContactsRepository> keyContactsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.keyContactsRepositoryProvider = keyContactsRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.loadingUtilProvider = loadingUtilProvider;
  }

  @Override
  public KeyContactsViewModel get() {
    // Providers are read in the same order as the constructor parameters, so a reordered
    // constructor signature must be matched here.
    return newInstance(userProfileRepositoryProvider.get(), keyContactsRepositoryProvider.get(), defaultDispatcherProvider.get(), loadingUtilProvider.get());
  }

  public static KeyContactsViewModel_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<KeyContactsRepository> keyContactsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    return new KeyContactsViewModel_Factory(userProfileRepositoryProvider, keyContactsRepositoryProvider, defaultDispatcherProvider, loadingUtilProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without going
   * through providers.
   */
  public static KeyContactsViewModel newInstance(UserProfileRepository userProfileRepository,
      KeyContactsRepository keyContactsRepository, CoroutineDispatcher defaultDispatcher,
      ViewModelLoadingUtil loadingUtil) {
    return new KeyContactsViewModel(userProfileRepository, keyContactsRepository, defaultDispatcher, loadingUtil);
  }
}
