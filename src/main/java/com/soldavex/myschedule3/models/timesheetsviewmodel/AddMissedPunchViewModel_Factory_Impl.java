/*
 * Adapts AddMissedPunchViewModel_Factory to AddMissedPunchViewModel.Factory.
 * create(sharedViewModel) forwards to delegateFactory.get. The static methods wrap a new adapter
 * in an InstanceFactory, typed as either a javax.inject or a dagger.internal Provider.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddMissedPunchViewModel_Factory_Impl implements AddMissedPunchViewModel.Factory {
  private final AddMissedPunchViewModel_Factory delegateFactory;

  AddMissedPunchViewModel_Factory_Impl(AddMissedPunchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddMissedPunchViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  /**
   * Every call makes a new adapter, and the returned provider then gives back that same adapter on
   * each get().
   */
  public static Provider<AddMissedPunchViewModel.Factory> create(
      AddMissedPunchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddMissedPunchViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AddMissedPunchViewModel.Factory> createFactoryProvider(
      AddMissedPunchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddMissedPunchViewModel_Factory_Impl(delegateFactory));
  }
}
