/*
 * Adapts TimesheetsViewModel_Factory to the TimesheetsViewModel.Factory interface:
 * create(sharedViewModel) forwards to the delegate's get, which resolves the other eleven
 * dependencies.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TimesheetsViewModel_Factory_Impl implements TimesheetsViewModel.Factory {
  private final TimesheetsViewModel_Factory delegateFactory;

  TimesheetsViewModel_Factory_Impl(TimesheetsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TimesheetsViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  /**
   * Both static methods wrap a new Impl in an InstanceFactory, so the returned provider hands back
   * that one Impl every time. The two methods differ only in which Provider type they return.
   */
  public static Provider<TimesheetsViewModel.Factory> create(
      TimesheetsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimesheetsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TimesheetsViewModel.Factory> createFactoryProvider(
      TimesheetsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TimesheetsViewModel_Factory_Impl(delegateFactory));
  }
}
