/*
 * Builds MyProductsMapViewModel instances for Dagger from six dependencies: saved state, the
 * products and map repositories, a coroutine dispatcher, the preferences repository and the
 * analytics manager. create() stores one provider per dependency. get() asks each provider once
 * and hands the results to newInstance(), which calls the constructor directly. The factory holds
 * no other state, so one factory can produce any number of view models.
 */
package com.soldavex.myproducts.models;

import androidx.lifecycle.SavedStateHandle;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.myproducts.repository.MyProductsMapRepository;
import com.soldavex.myproducts.repository.MyProductsRepository;
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MyProductsMapViewModel_Factory implements Factory<MyProductsMapViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MyProductsRepository> repositoryProvider;

  private final Provider<MyProductsMapRepository> mapRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<CoreAmplitudeManager> amplitudeManagerProvider;

  /**
   * Private, so instances come only from create(); the six providers are stored unchanged and
   * never replaced.
   */
  private MyProductsMapViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyProductsRepository> repositoryProvider,
      Provider<MyProductsMapRepository> mapRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<CoreAmplitudeManager> amplitudeManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  @Override
  public MyProductsMapViewModel get() {
    // Providers are asked in the constructor's parameter order, left to right, and a new view
    // model is built on every call. An exception from any provider stops construction before the
    // later providers are asked.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), mapRepositoryProvider.get(), defaultDispatcherProvider.get(), preferencesRepositoryProvider.get(), amplitudeManagerProvider.get());
  }

  public static MyProductsMapViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyProductsRepository> repositoryProvider,
      Provider<MyProductsMapRepository> mapRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<CoreAmplitudeManager> amplitudeManagerProvider) {
    return new MyProductsMapViewModel_Factory(savedStateHandleProvider, repositoryProvider, mapRepositoryProvider, defaultDispatcherProvider, preferencesRepositoryProvider, amplitudeManagerProvider);
  }

  /**
   * The parameter order here must match the view model constructor, because arguments are passed
   * by position.
   */
  public static MyProductsMapViewModel newInstance(SavedStateHandle savedStateHandle,
      MyProductsRepository repository, MyProductsMapRepository mapRepository,
      CoroutineDispatcher defaultDispatcher, PreferencesRepository preferencesRepository,
      CoreAmplitudeManager amplitudeManager) {
    return new MyProductsMapViewModel(savedStateHandle, repository, mapRepository, defaultDispatcher, preferencesRepository, amplitudeManager);
  }
}
