/*
 * Adapts NewAvailabilityRequestViewModel_Factory to the view model's own Factory interface, so
 * code holding that interface can create the view model from a SharedViewModel alone. Each create
 * call is forwarded to the wrapped factory's get.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.newrequestviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NewAvailabilityRequestViewModel_Factory_Impl implements NewAvailabilityRequestViewModel.Factory {
  private final NewAvailabilityRequestViewModel_Factory delegateFactory;

  NewAvailabilityRequestViewModel_Factory_Impl(
      NewAvailabilityRequestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewAvailabilityRequestViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory, which returns that same
   * adapter on every get; they differ only in which Provider type they return.
   */
  public static Provider<NewAvailabilityRequestViewModel.Factory> create(
      NewAvailabilityRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewAvailabilityRequestViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NewAvailabilityRequestViewModel.Factory> createFactoryProvider(
      NewAvailabilityRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewAvailabilityRequestViewModel_Factory_Impl(delegateFactory));
  }
}
