/*
 * Implements ReviewRequestViewModel.Factory on top of ReviewRequestViewModel_Factory. Code asking
 * for the assisted factory gets one whose create(sharedViewModel) forwards straight to the
 * delegate's get().
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewRequestViewModel_Factory_Impl implements ReviewRequestViewModel.Factory {
  private final ReviewRequestViewModel_Factory delegateFactory;

  ReviewRequestViewModel_Factory_Impl(ReviewRequestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReviewRequestViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  // Both static helpers build one new implementation and wrap it in Dagger's InstanceFactory,
  // which returns that single object from get(). Only the Provider type they return differs.
  public static Provider<ReviewRequestViewModel.Factory> create(
      ReviewRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReviewRequestViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ReviewRequestViewModel.Factory> createFactoryProvider(
      ReviewRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReviewRequestViewModel_Factory_Impl(delegateFactory));
  }
}
