/*
 * Builds MyProductsMapRepository objects for dependency injection from a Context and a coroutine
 * dispatcher. create captures both providers in a new factory, and get reads each provider and
 * hands the pair to newInstance, which calls the repository constructor in the same order.
 */
package com.soldavex.myproducts.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MyProductsMapRepository_Factory implements Factory<MyProductsMapRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private MyProductsMapRepository_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MyProductsMapRepository get() {
    // The context is read before the dispatcher, and both are fetched fresh on each call, so any
    // sharing comes from the providers' own scoping.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get());
  }

  public static MyProductsMapRepository_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MyProductsMapRepository_Factory(contextProvider, ioDispatcherProvider);
  }

  public static MyProductsMapRepository newInstance(Context context,
      CoroutineDispatcher ioDispatcher) {
    return new MyProductsMapRepository(context, ioDispatcher);
  }
}
