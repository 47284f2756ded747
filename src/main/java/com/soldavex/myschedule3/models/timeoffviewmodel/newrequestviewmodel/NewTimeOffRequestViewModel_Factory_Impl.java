/*
 * Adapts the delegate factory to the NewTimeOffRequestViewModel.Factory interface, so callers
 * supply only the SharedViewModel. Both static methods wrap one new adapter in an InstanceFactory,
 * which returns that same adapter on every lookup.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NewTimeOffRequestViewModel_Factory_Impl implements NewTimeOffRequestViewModel.Factory {
  private final NewTimeOffRequestViewModel_Factory delegateFactory;

  NewTimeOffRequestViewModel_Factory_Impl(NewTimeOffRequestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewTimeOffRequestViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<NewTimeOffRequestViewModel.Factory> create(
      NewTimeOffRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewTimeOffRequestViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Identical to create apart from the return type, which is Dagger's internal Provider rather
   * than javax.inject.Provider.
   */
  public static dagger.internal.Provider<NewTimeOffRequestViewModel.Factory> createFactoryProvider(
      NewTimeOffRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewTimeOffRequestViewModel_Factory_Impl(delegateFactory));
  }
}
