/*
 * Adapts AvailabilityViewModel_Factory to the AvailabilityViewModel.Factory interface, so
 * create(sharedViewModel) forwards directly to the delegate's get.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AvailabilityViewModel_Factory_Impl implements AvailabilityViewModel.Factory {
  private final AvailabilityViewModel_Factory delegateFactory;

  AvailabilityViewModel_Factory_Impl(AvailabilityViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AvailabilityViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory, which returns that same
   * adapter on every get. They differ only in the Provider type they declare.
   */
  public static Provider<AvailabilityViewModel.Factory> create(
      AvailabilityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AvailabilityViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AvailabilityViewModel.Factory> createFactoryProvider(
      AvailabilityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AvailabilityViewModel_Factory_Impl(delegateFactory));
  }
}
