/*
 * Implements ShiftRequestDetailsViewModel.Factory by forwarding each create(SharedViewModel) call
 * to a ShiftRequestDetailsViewModel_Factory, which supplies every other dependency. The two static
 * methods each wrap one new Impl in an InstanceFactory, so the returned provider gives back that
 * same Impl on every get. They differ only in returning the javax.inject or the dagger.internal
 * Provider type.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ShiftRequestDetailsViewModel_Factory_Impl implements ShiftRequestDetailsViewModel.Factory {
  private final ShiftRequestDetailsViewModel_Factory delegateFactory;

  ShiftRequestDetailsViewModel_Factory_Impl(ShiftRequestDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShiftRequestDetailsViewModel create(SharedViewModel sharedViewModel) {
    // Each call builds a new view model, because the delegate's get calls the constructor every
    // time.
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<ShiftRequestDetailsViewModel.Factory> create(
      ShiftRequestDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShiftRequestDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ShiftRequestDetailsViewModel.Factory> createFactoryProvider(
      ShiftRequestDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShiftRequestDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
