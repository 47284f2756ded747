/*
 * Exposes SettingsViewModel_Factory through SettingsViewModel.Factory, so holders of the interface
 * can build a view model from a SharedViewModel; create forwards straight to the delegate's get.
 */
package com.soldavex.myschedule3.models.settingsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_Factory_Impl implements SettingsViewModel.Factory {
  private final SettingsViewModel_Factory delegateFactory;

  SettingsViewModel_Factory_Impl(SettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SettingsViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  // Each helper wraps a new adapter in an InstanceFactory that returns that one adapter on every
  // get; the two differ only in the Provider type returned.
  public static Provider<SettingsViewModel.Factory> create(SettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SettingsViewModel.Factory> createFactoryProvider(
      SettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsViewModel_Factory_Impl(delegateFactory));
  }
}
