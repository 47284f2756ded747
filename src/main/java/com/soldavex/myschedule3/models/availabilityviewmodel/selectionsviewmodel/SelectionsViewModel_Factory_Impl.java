/*
 * Adapts SelectionsViewModel_Factory to the SelectionsViewModel.Factory interface, so a caller
 * holding only a SharedViewModel can obtain a view model. create forwards that argument to the
 * delegate's get. The static methods wrap a single adapter in an InstanceFactory, which then
 * returns that same adapter each time it is asked.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelectionsViewModel_Factory_Impl implements SelectionsViewModel.Factory {
  private final SelectionsViewModel_Factory delegateFactory;

  SelectionsViewModel_Factory_Impl(SelectionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectionsViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<SelectionsViewModel.Factory> create(
      SelectionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectionsViewModel_Factory_Impl(delegateFactory));
  }

  // Does the same as the static create, but the result is typed as dagger.internal.Provider
  // instead of javax.inject.Provider.
  public static dagger.internal.Provider<SelectionsViewModel.Factory> createFactoryProvider(
      SelectionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectionsViewModel_Factory_Impl(delegateFactory));
  }
}
