/*
 * Implements AddPunchViewModel.Factory by forwarding create(sharedViewModel) to an
 * AddPunchViewModel_Factory, and exposes that implementation through Dagger's InstanceFactory.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPunchViewModel_Factory_Impl implements AddPunchViewModel.Factory {
  private final AddPunchViewModel_Factory delegateFactory;

  AddPunchViewModel_Factory_Impl(AddPunchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddPunchViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  // Both static methods wrap one new implementation in an InstanceFactory, which hands back that
  // same object on every get(). They differ only in returning the javax.inject or the
  // dagger.internal Provider type.
  public static Provider<AddPunchViewModel.Factory> create(
      AddPunchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddPunchViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AddPunchViewModel.Factory> createFactoryProvider(
      AddPunchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddPunchViewModel_Factory_Impl(delegateFactory));
  }
}
