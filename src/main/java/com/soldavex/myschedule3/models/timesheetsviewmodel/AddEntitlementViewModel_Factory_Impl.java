/*
 * Adapts AddEntitlementViewModel_Factory to AddEntitlementViewModel.Factory.
 * create(sharedViewModel) delegates to delegateFactory.get. The two static methods wrap a new
 * adapter in an InstanceFactory, typed as either a javax.inject.Provider or a
 * dagger.internal.Provider.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddEntitlementViewModel_Factory_Impl implements AddEntitlementViewModel.Factory {
  private final AddEntitlementViewModel_Factory delegateFactory;

  AddEntitlementViewModel_Factory_Impl(AddEntitlementViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddEntitlementViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<AddEntitlementViewModel.Factory> create(
      AddEntitlementViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddEntitlementViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create(delegateFactory), but typed as a dagger.internal.Provider; either way, the
   * provider always yields the one adapter it wraps.
   */
  public static dagger.internal.Provider<AddEntitlementViewModel.Factory> createFactoryProvider(
      AddEntitlementViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddEntitlementViewModel_Factory_Impl(delegateFactory));
  }
}
