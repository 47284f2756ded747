/*
 * Adapts AvailableShiftDetailsViewModel_Factory to the view model's own Factory interface, so
 * callers supply only the SharedViewModel and the wrapped factory fills in the rest. Both static
 * methods wrap one new adapter in an InstanceFactory, which returns that same adapter on every
 * get.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AvailableShiftDetailsViewModel_Factory_Impl implements AvailableShiftDetailsViewModel.Factory {
  private final AvailableShiftDetailsViewModel_Factory delegateFactory;

  AvailableShiftDetailsViewModel_Factory_Impl(
      AvailableShiftDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call builds a new view model through the wrapped factory, so two calls with the same
   * parent give two separate instances.
   */
  @Override
  public AvailableShiftDetailsViewModel create(SharedViewModel parentViewModel) {
    return delegateFactory.get(parentViewModel);
  }

  public static Provider<AvailableShiftDetailsViewModel.Factory> create(
      AvailableShiftDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AvailableShiftDetailsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create above, but typed as Dagger's internal Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<AvailableShiftDetailsViewModel.Factory> createFactoryProvider(
      AvailableShiftDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AvailableShiftDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
