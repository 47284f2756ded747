/*
 * Exposes the provider-based factory through the ShiftDetailsViewModel.Factory interface, so
 * callers supply only a SharedViewModel. The two static methods each wrap a new Impl in an
 * InstanceFactory, one typed as javax.inject.Provider and one as dagger.internal.Provider.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ShiftDetailsViewModel_Factory_Impl implements ShiftDetailsViewModel.Factory {
  private final ShiftDetailsViewModel_Factory delegateFactory;

  ShiftDetailsViewModel_Factory_Impl(ShiftDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShiftDetailsViewModel create(SharedViewModel sharedViewModel) {
    // Each call returns a new view model; nothing is cached here.
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<ShiftDetailsViewModel.Factory> create(
      ShiftDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShiftDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ShiftDetailsViewModel.Factory> createFactoryProvider(
      ShiftDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShiftDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
