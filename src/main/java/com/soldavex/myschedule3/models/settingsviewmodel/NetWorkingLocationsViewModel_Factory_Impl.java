/*
 * Adapts NetWorkingLocationsViewModel_Factory to the view model's own Factory interface, so code
 * holding only that interface can build a view model from a SharedViewModel. Each create call
 * forwards to the delegate's get, which resolves fresh dependencies.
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
public final class NetWorkingLocationsViewModel_Factory_Impl implements NetWorkingLocationsViewModel.Factory {
  private final NetWorkingLocationsViewModel_Factory delegateFactory;

  NetWorkingLocationsViewModel_Factory_Impl(NetWorkingLocationsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NetWorkingLocationsViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  // Both static helpers wrap one new adapter in an InstanceFactory, which hands back that same
  // adapter on every get; they differ only in which Provider type they return.
  public static Provider<NetWorkingLocationsViewModel.Factory> create(
      NetWorkingLocationsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NetWorkingLocationsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NetWorkingLocationsViewModel.Factory> createFactoryProvider(
      NetWorkingLocationsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NetWorkingLocationsViewModel_Factory_Impl(delegateFactory));
  }
}
