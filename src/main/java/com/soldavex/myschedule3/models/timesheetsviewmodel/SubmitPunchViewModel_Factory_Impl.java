/*
 * Implements SubmitPunchViewModel.Factory by forwarding create(sharedViewModel) to
 * SubmitPunchViewModel_Factory.get(), so the assisted SharedViewModel reaches the view model
 * alongside the provider-supplied values.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmitPunchViewModel_Factory_Impl implements SubmitPunchViewModel.Factory {
  private final SubmitPunchViewModel_Factory delegateFactory;

  SubmitPunchViewModel_Factory_Impl(SubmitPunchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SubmitPunchViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  // Each static helper wraps a newly built implementation in Dagger's InstanceFactory, whose get()
  // returns that same object. One returns the javax.inject Provider type and the other returns
  // dagger.internal's.
  public static Provider<SubmitPunchViewModel.Factory> create(
      SubmitPunchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SubmitPunchViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SubmitPunchViewModel.Factory> createFactoryProvider(
      SubmitPunchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SubmitPunchViewModel_Factory_Impl(delegateFactory));
  }
}
