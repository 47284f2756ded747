/*
 * Builds SalesforceApiProxyUseCase objects for Dagger from two CoroutineDispatcher providers.
 * create stores the providers. get() resolves both and passes them to newInstance, which runs the
 * constructor. Callers that already hold dispatchers can call newInstance directly.
 */
package com.soldavex.core.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SalesforceApiProxyUseCase_Factory implements Factory<SalesforceApiProxyUseCase> {
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private SalesforceApiProxyUseCase_Factory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SalesforceApiProxyUseCase get() {
    // The default dispatcher is read first and passed first, matching the constructor. Both
    // arguments share one type, so swapping them would still compile but would hand the use case
    // the wrong dispatchers.
    return newInstance(defaultDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static SalesforceApiProxyUseCase_Factory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SalesforceApiProxyUseCase_Factory(defaultDispatcherProvider, ioDispatcherProvider);
  }

  public static SalesforceApiProxyUseCase newInstance(CoroutineDispatcher defaultDispatcher,
      CoroutineDispatcher ioDispatcher) {
    return new SalesforceApiProxyUseCase(defaultDispatcher, ioDispatcher);
  }
}
