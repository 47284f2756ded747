/*
 * Adapts TimeOffRequestsDetailsViewModel_Factory to the view model's Factory interface.
 * create(sharedViewModel) forwards to delegateFactory.get. The two static methods each wrap one
 * new adapter in an InstanceFactory, typed as either a javax.inject or a dagger.internal Provider.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.timeoffdetailsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TimeOffRequestsDetailsViewModel_Factory_Impl implements TimeOffRequestsDetailsViewModel.Factory {
  private final TimeOffRequestsDetailsViewModel_Factory delegateFactory;

  TimeOffRequestsDetailsViewModel_Factory_Impl(TimeOffRequestsDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TimeOffRequestsDetailsViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  /**
   * Each call builds a fresh adapter, and the returned provider hands back that same adapter on
   * every get().
   */
  public static Provider<TimeOffRequestsDetailsViewModel.Factory> create(
      TimeOffRequestsDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimeOffRequestsDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TimeOffRequestsDetailsViewModel.Factory> createFactoryProvider(
      TimeOffRequestsDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimeOffRequestsDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
