/*
 * Adapts AvailableShiftsFilterViewModel_Factory to the view model's Factory interface, so callers
 * pass only the SharedViewModel. Each static method wraps a new adapter in an InstanceFactory that
 * returns that same adapter on every get.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AvailableShiftsFilterViewModel_Factory_Impl implements AvailableShiftsFilterViewModel.Factory {
  private final AvailableShiftsFilterViewModel_Factory delegateFactory;

  AvailableShiftsFilterViewModel_Factory_Impl(AvailableShiftsFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AvailableShiftsFilterViewModel create(SharedViewModel parentViewModel) {
    // Delegates to the wrapped factory, so every call constructs a fresh view model bound to the
    // given parent.
    return delegateFactory.get(parentViewModel);
  }

  public static Provider<AvailableShiftsFilterViewModel.Factory> create(
      AvailableShiftsFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AvailableShiftsFilterViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create above, typed as Dagger's internal Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<AvailableShiftsFilterViewModel.Factory> createFactoryProvider(
      AvailableShiftsFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AvailableShiftsFilterViewModel_Factory_Impl(delegateFactory));
  }
}
