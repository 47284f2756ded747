/*
 * Adapts TimesheetDetailsViewModel.Factory to the delegate factory. create(SharedViewModel)
 * forwards to delegateFactory.get, which fills the eight other dependencies. The static methods
 * wrap one adapter in an InstanceFactory, so its Provider returns the same Factory object each
 * time.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TimesheetDetailsViewModel_Factory_Impl implements TimesheetDetailsViewModel.Factory {
  private final TimesheetDetailsViewModel_Factory delegateFactory;

  TimesheetDetailsViewModel_Factory_Impl(TimesheetDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TimesheetDetailsViewModel create(SharedViewModel sharedViewModel) {
    // The caller supplies only the SharedViewModel; the delegate resolves the remaining
    // dependencies.
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<TimesheetDetailsViewModel.Factory> create(
      TimesheetDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimesheetDetailsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create above, typed as dagger.internal.Provider; each call wraps a new adapter.
   */
  public static dagger.internal.Provider<TimesheetDetailsViewModel.Factory> createFactoryProvider(
      TimesheetDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimesheetDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
