/*
 * Adapts TimeSheetRequestDetailsViewModel.Factory to the delegate factory. create(SharedViewModel)
 * passes the shared view model on to delegateFactory.get, which fills in the other dependencies
 * from its providers. The static methods wrap one adapter in an InstanceFactory, so a Provider
 * hands back that same Factory object on every get.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TimeSheetRequestDetailsViewModel_Factory_Impl implements TimeSheetRequestDetailsViewModel.Factory {
  private final TimeSheetRequestDetailsViewModel_Factory delegateFactory;

  TimeSheetRequestDetailsViewModel_Factory_Impl(
      TimeSheetRequestDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TimeSheetRequestDetailsViewModel create(SharedViewModel sharedViewModel) {
    // The SharedViewModel arrives at call time; everything else is resolved inside the delegate
    // factory.
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<TimeSheetRequestDetailsViewModel.Factory> create(
      TimeSheetRequestDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimeSheetRequestDetailsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create above, only typed as dagger.internal.Provider; each call builds a new
   * adapter around the delegate.
   */
  public static dagger.internal.Provider<TimeSheetRequestDetailsViewModel.Factory> createFactoryProvider(
      TimeSheetRequestDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimeSheetRequestDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
