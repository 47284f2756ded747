/*
 * Builds MyProductsViewModel instances for Dagger from seven providers, one for each constructor
 * dependency. create captures the providers once. Each get pulls a value from every provider in
 * constructor order and hands the values to newInstance, which is the only place here that calls
 * the constructor. The provider fields are final and set only in the private constructor, so a
 * factory's wiring is fixed once create returns.
 */
package com.soldavex.myproducts.models;

import androidx.lifecycle.SavedStateHandle;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myproducts.repository.MyProductsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory contract, so anything holding this object obtains the ViewModel only
 * through get.
 */
public final class MyProductsViewModel_Factory implements Factory<MyProductsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MyProductsRepository> repositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<CoreAmplitudeManager> amplitudeManagerProvider;

  private MyProductsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyProductsRepository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoreAmplitudeManager> amplitudeManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  @Override
  public MyProductsViewModel get() {
    // No ViewModel is cached, so each call constructs a separate MyProductsViewModel. The
    // providers are read left to right in the constructor's parameter order, and a provider that
    // throws stops construction before newInstance runs.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), userProfileRepositoryProvider.get(), loadingUtilProvider.get(), analyticsRepositoryProvider.get(), defaultDispatcherProvider.get(), amplitudeManagerProvider.get());
  }

  /**
   * Because the constructor is private, this static method is the only way outside code obtains a
   * factory.
   */
  public static MyProductsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyProductsRepository> repositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoreAmplitudeManager> amplitudeManagerProvider) {
    return new MyProductsViewModel_Factory(savedStateHandleProvider, repositoryProvider, userProfileRepositoryProvider, loadingUtilProvider, analyticsRepositoryProvider, defaultDispatcherProvider, amplitudeManagerProvider);
  }

  /**
   * Takes already-resolved values rather than providers, so code that already holds the
   * dependencies can build the ViewModel directly without wrapping each one.
   */
  public static MyProductsViewModel newInstance(SavedStateHandle savedStateHandle,
      MyProductsRepository repository, UserProfileRepository userProfileRepository,
      ViewModelLoadingUtil loadingUtil, AnalyticsRepository analyticsRepository,
      CoroutineDispatcher defaultDispatcher, CoreAmplitudeManager amplitudeManager) {
    return new MyProductsViewModel(savedStateHandle, repository, userProfileRepository, loadingUtil, analyticsRepository, defaultDispatcher, amplitudeManager);
  }
}
