/*
 * Lets code holding ShiftsViewModel.Factory build a ShiftsViewModel from only a SharedViewModel by
 * forwarding to the provider-based factory. Both static methods wrap one new Impl in an
 * InstanceFactory; they differ only in returning javax.inject.Provider or
 * dagger.internal.Provider.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ShiftsViewModel_Factory_Impl implements ShiftsViewModel.Factory {
  private final ShiftsViewModel_Factory delegateFactory;

  ShiftsViewModel_Factory_Impl(ShiftsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShiftsViewModel create(SharedViewModel sharedViewModel) {
    // Returns a new view model on every call; nothing is cached.
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<ShiftsViewModel.Factory> create(ShiftsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShiftsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ShiftsViewModel.Factory> createFactoryProvider(
      ShiftsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShiftsViewModel_Factory_Impl(delegateFactory));
  }
}
