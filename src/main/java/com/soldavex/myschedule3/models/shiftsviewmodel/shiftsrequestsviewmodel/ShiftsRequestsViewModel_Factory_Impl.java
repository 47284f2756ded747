/*
 * Implements ShiftsRequestsViewModel.Factory by forwarding create(SharedViewModel) to a
 * ShiftsRequestsViewModel_Factory, which fills in every other dependency. Each static method wraps
 * one new Impl in an InstanceFactory, so its provider returns that same Impl on every get. The two
 * methods differ only in returning the javax.inject or the dagger.internal Provider type.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ShiftsRequestsViewModel_Factory_Impl implements ShiftsRequestsViewModel.Factory {
  private final ShiftsRequestsViewModel_Factory delegateFactory;

  ShiftsRequestsViewModel_Factory_Impl(ShiftsRequestsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShiftsRequestsViewModel create(SharedViewModel sharedViewModel) {
    // Every call yields a new view model, since the delegate's get calls the constructor each
    // time.
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<ShiftsRequestsViewModel.Factory> create(
      ShiftsRequestsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShiftsRequestsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ShiftsRequestsViewModel.Factory> createFactoryProvider(
      ShiftsRequestsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShiftsRequestsViewModel_Factory_Impl(delegateFactory));
  }
}
