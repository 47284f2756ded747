/*
 * Builds EmergencyContactViewModel for the Dagger graph from three providers: web content, the
 * partner profile repository and a coroutine dispatcher. get() asks each provider for a value once
 * and passes all three to the static newInstance, which runs the constructor. The constructor is
 * private, so create() is the only way to obtain a factory.
 */
package com.soldavex.partnerprofile.models;

import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.partnerprofile.repository.PartnerProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EmergencyContactViewModel_Factory implements Factory<EmergencyContactViewModel> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<PartnerProfileRepository> partnerProfileRepositoryProvider;

  /**
   * Supplies the dispatcher given to the view model as its defaultDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private EmergencyContactViewModel_Factory(Provider<WebContentUtil> webContentUtilProvider,
      Provider<PartnerProfileRepository> partnerProfileRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
    this.partnerProfileRepositoryProvider = partnerProfileRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public EmergencyContactViewModel get() {
    // Arguments follow the constructor order used by newInstance: web content first, then
    // repository, then dispatcher, each provider asked exactly once per call.
    return newInstance(webContentUtilProvider.get(), partnerProfileRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static EmergencyContactViewModel_Factory create(
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<PartnerProfileRepository> partnerProfileRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new EmergencyContactViewModel_Factory(webContentUtilProvider, partnerProfileRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Static, so callers that already hold the three dependencies can build the view model without a
   * factory instance.
   */
  public static EmergencyContactViewModel newInstance(WebContentUtil webContentUtil,
      PartnerProfileRepository partnerProfileRepository, CoroutineDispatcher defaultDispatcher) {
    return new EmergencyContactViewModel(webContentUtil, partnerProfileRepository, defaultDispatcher);
  }
}
