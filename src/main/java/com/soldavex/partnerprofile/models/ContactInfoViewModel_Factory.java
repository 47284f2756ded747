/*
 * Builds ContactInfoViewModel for the Dagger graph from three providers: web content, the partner
 * profile repository and a coroutine dispatcher. get() asks each provider for a value once and
 * hands all three to the static newInstance, which runs the constructor. create() is the only way
 * to build the factory, since its constructor is private.
 */
package com.soldavex.partnerprofile.models;

import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.partnerprofile.repository.PartnerProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContactInfoViewModel_Factory implements Factory<ContactInfoViewModel> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<PartnerProfileRepository> partnerProfileRepositoryProvider;

  /**
   * Supplies the dispatcher given to the view model as its defaultDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private ContactInfoViewModel_Factory(Provider<WebContentUtil> webContentUtilProvider,
      Provider<PartnerProfileRepository> partnerProfileRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
    this.partnerProfileRepositoryProvider = partnerProfileRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ContactInfoViewModel get() {
    // The argument order must match newInstance: web content, repository, then dispatcher;
    // swapping two providers of different types would not compile, but order still mirrors the
    // constructor.
    return newInstance(webContentUtilProvider.get(), partnerProfileRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static ContactInfoViewModel_Factory create(
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<PartnerProfileRepository> partnerProfileRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ContactInfoViewModel_Factory(webContentUtilProvider, partnerProfileRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Static, so callers holding the three dependencies can build the view model without a factory
   * instance.
   */
  public static ContactInfoViewModel newInstance(WebContentUtil webContentUtil,
      PartnerProfileRepository partnerProfileRepository, CoroutineDispatcher defaultDispatcher) {
    return new ContactInfoViewModel(webContentUtil, partnerProfileRepository, defaultDispatcher);
  }
}
