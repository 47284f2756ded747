/*
 * Builds KeyContactsRepository objects from a provider for KeyContactsSalesforceService and a
 * provider for a coroutine dispatcher. create stores both providers. Each get call reads both
 * providers and passes the results to newInstance, so every call constructs a separate repository.
 */
package com.soldavex.keycontacts.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class KeyContactsRepository_Factory implements Factory<KeyContactsRepository> {
  private final Provider<KeyContactsSalesforceService> keyContactsSalesforceServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private KeyContactsRepository_Factory(
      Provider<KeyContactsSalesforceService> keyContactsSalesforceServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.keyContactsSalesforceServiceProvider = keyContactsSalesforceServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public KeyContactsRepository get() {
    // The service comes first and the dispatcher second, matching the KeyContactsRepository
    // constructor.
    return newInstance(keyContactsSalesforceServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static KeyContactsRepository_Factory create(
      Provider<KeyContactsSalesforceService> keyContactsSalesforceServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new KeyContactsRepository_Factory(keyContactsSalesforceServiceProvider, ioDispatcherProvider);
  }

  /**
   * Builds a repository directly from ready instances, skipping the providers.
   */
  public static KeyContactsRepository newInstance(
      KeyContactsSalesforceService keyContactsSalesforceService, CoroutineDispatcher ioDispatcher) {
    return new KeyContactsRepository(keyContactsSalesforceService, ioDispatcher);
  }
}
