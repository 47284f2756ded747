/*
 * Exposes the provider-based factory through the AvailableShiftsViewModel.Factory interface, so
 * holders of that interface pass only a SharedViewModel. Both static methods wrap one new Impl in
 * an InstanceFactory and differ only in the Provider type they return.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AvailableShiftsViewModel_Factory_Impl implements AvailableShiftsViewModel.Factory {
  private final AvailableShiftsViewModel_Factory delegateFactory;

  AvailableShiftsViewModel_Factory_Impl(AvailableShiftsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AvailableShiftsViewModel create(SharedViewModel sharedViewModel) {
    // Nothing is cached here, so every call returns a new view model from the delegate.
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<AvailableShiftsViewModel.Factory> create(
      AvailableShiftsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AvailableShiftsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AvailableShiftsViewModel.Factory> createFactoryProvider(
      AvailableShiftsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AvailableShiftsViewModel_Factory_Impl(delegateFactory));
  }
}
