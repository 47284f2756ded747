/*
 * Adapts TimeSheetsRequestsViewModel.Factory to the delegate factory. create(SharedViewModel)
 * forwards to delegateFactory.get, which supplies the other six dependencies. The static methods
 * wrap one adapter in an InstanceFactory, so the Provider returns that single Factory object each
 * time.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TimeSheetsRequestsViewModel_Factory_Impl implements TimeSheetsRequestsViewModel.Factory {
  private final TimeSheetsRequestsViewModel_Factory delegateFactory;

  TimeSheetsRequestsViewModel_Factory_Impl(TimeSheetsRequestsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TimeSheetsRequestsViewModel create(SharedViewModel sharedViewModel) {
    // Only the SharedViewModel comes from the caller; the delegate fetches the rest from its
    // providers.
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<TimeSheetsRequestsViewModel.Factory> create(
      TimeSheetsRequestsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimeSheetsRequestsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create above, typed as dagger.internal.Provider; each call wraps a new adapter.
   */
  public static dagger.internal.Provider<TimeSheetsRequestsViewModel.Factory> createFactoryProvider(
      TimeSheetsRequestsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimeSheetsRequestsViewModel_Factory_Impl(delegateFactory));
  }
}
