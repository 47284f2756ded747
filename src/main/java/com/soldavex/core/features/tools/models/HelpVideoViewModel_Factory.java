/*
 * Builds HelpVideoViewModel for Dagger from a HelpVideosRepository, a coroutine dispatcher and a
 * CoreAmplitudeManager. create() stores the three providers, and each get() resolves them once and
 * passes them to newInstance(), which constructs a new view model.
 */
package com.soldavex.core.features.tools.models;

import com.soldavex.core.analytics.CoreAmplitudeManager;
import com.soldavex.core.features.tools.repository.HelpVideosRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HelpVideoViewModel_Factory implements Factory<HelpVideoViewModel> {
  private final Provider<HelpVideosRepository> helpVideosRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<CoreAmplitudeManager> amplitudeManagerProvider;

  private HelpVideoViewModel_Factory(
      Provider<HelpVideosRepository> helpVideosRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoreAmplitudeManager> amplitudeManagerProvider) {
    this.helpVideosRepositoryProvider = helpVideosRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  @Override
  public HelpVideoViewModel get() {
    // Providers are queried left to right in constructor parameter order; an exception from any of
    // them stops construction before the view model exists.
    return newInstance(helpVideosRepositoryProvider.get(), defaultDispatcherProvider.get(), amplitudeManagerProvider.get());
  }

  public static HelpVideoViewModel_Factory create(
      Provider<HelpVideosRepository> helpVideosRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoreAmplitudeManager> amplitudeManagerProvider) {
    return new HelpVideoViewModel_Factory(helpVideosRepositoryProvider, defaultDispatcherProvider, amplitudeManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies; arguments pass
   * through unchanged, nulls included.
   */
  public static HelpVideoViewModel newInstance(HelpVideosRepository helpVideosRepository,
      CoroutineDispatcher defaultDispatcher, CoreAmplitudeManager amplitudeManager) {
    return new HelpVideoViewModel(helpVideosRepository, defaultDispatcher, amplitudeManager);
  }
}
