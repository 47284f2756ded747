/*
 * Lets code that depends on PreferencesViewModel.Factory create the view model from a
 * SharedViewModel alone, by forwarding each create call to the wrapped
 * PreferencesViewModel_Factory. The two static methods differ only in the Provider type they
 * return. Both wrap one adapter in an InstanceFactory, which hands back that same adapter every
 * time.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.preferencesviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PreferencesViewModel_Factory_Impl implements PreferencesViewModel.Factory {
  private final PreferencesViewModel_Factory delegateFactory;

  PreferencesViewModel_Factory_Impl(PreferencesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PreferencesViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<PreferencesViewModel.Factory> create(
      PreferencesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PreferencesViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PreferencesViewModel.Factory> createFactoryProvider(
      PreferencesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PreferencesViewModel_Factory_Impl(delegateFactory));
  }
}
