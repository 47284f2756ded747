/*
 * Adapts the delegate factory to the TimeOffRequestsViewModel.Factory interface, so callers pass
 * only the SharedViewModel and the delegate fills in the rest. Both static methods wrap a single
 * new adapter in an InstanceFactory, which returns that same adapter on every lookup.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TimeOffRequestsViewModel_Factory_Impl implements TimeOffRequestsViewModel.Factory {
  private final TimeOffRequestsViewModel_Factory delegateFactory;

  TimeOffRequestsViewModel_Factory_Impl(TimeOffRequestsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TimeOffRequestsViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<TimeOffRequestsViewModel.Factory> create(
      TimeOffRequestsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimeOffRequestsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create above, but typed as Dagger's internal Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<TimeOffRequestsViewModel.Factory> createFactoryProvider(
      TimeOffRequestsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimeOffRequestsViewModel_Factory_Impl(delegateFactory));
  }
}
