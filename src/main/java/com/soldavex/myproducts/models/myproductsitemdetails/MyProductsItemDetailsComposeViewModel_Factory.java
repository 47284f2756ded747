/*
 * Builds MyProductsItemDetailsComposeViewModel instances from four providers: the repository, a
 * coroutine dispatcher, a preferences repository and an analytics manager. create stores the
 * providers in final fields, so the wiring cannot change afterwards. Each get resolves the
 * providers in that order and passes the values to newInstance, which alone calls the ViewModel
 * constructor.
 */
package com.soldavex.myproducts.models.myproductsitemdetails;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.myproducts.repository.MyProductsRepository;
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MyProductsItemDetailsComposeViewModel_Factory implements Factory<MyProductsItemDetailsComposeViewModel> {
  private final Provider<MyProductsRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<CoreAmplitudeManager> amplitudeManagerProvider;

  private MyProductsItemDetailsComposeViewModel_Factory(
      Provider<MyProductsRepository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<CoreAmplitudeManager> amplitudeManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  @Override
  public MyProductsItemDetailsComposeViewModel get() {
    // Nothing is cached, so every call builds a new ViewModel. The arguments follow the
    // constructor order of repository, dispatcher, preferences and analytics manager.
    return newInstance(repositoryProvider.get(), defaultDispatcherProvider.get(), preferencesRepositoryProvider.get(), amplitudeManagerProvider.get());
  }

  /**
   * With the constructor private, this static method is how outside code obtains a factory.
   */
  public static MyProductsItemDetailsComposeViewModel_Factory create(
      Provider<MyProductsRepository> repositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<CoreAmplitudeManager> amplitudeManagerProvider) {
    return new MyProductsItemDetailsComposeViewModel_Factory(repositoryProvider, defaultDispatcherProvider, preferencesRepositoryProvider, amplitudeManagerProvider);
  }

  /**
   * Accepts resolved values instead of providers, letting code that already holds the dependencies
   * construct the ViewModel directly.
   */
  public static MyProductsItemDetailsComposeViewModel newInstance(
      MyProductsRepository repository, CoroutineDispatcher defaultDispatcher,
      PreferencesRepository preferencesRepository, CoreAmplitudeManager amplitudeManager) {
    return new MyProductsItemDetailsComposeViewModel(repository, defaultDispatcher, preferencesRepository, amplitudeManager);
  }
}
