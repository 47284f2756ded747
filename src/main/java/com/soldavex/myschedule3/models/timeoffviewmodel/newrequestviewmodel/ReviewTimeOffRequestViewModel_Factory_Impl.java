/*
 * Adapts the delegate factory to the ReviewTimeOffRequestViewModel.Factory interface, so a caller
 * passes only the SharedViewModel. Both static methods wrap a single new adapter in an
 * InstanceFactory, which returns that same adapter every time it is asked.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel;

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReviewTimeOffRequestViewModel_Factory_Impl implements ReviewTimeOffRequestViewModel.Factory {
  private final ReviewTimeOffRequestViewModel_Factory delegateFactory;

  ReviewTimeOffRequestViewModel_Factory_Impl(ReviewTimeOffRequestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReviewTimeOffRequestViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<ReviewTimeOffRequestViewModel.Factory> create(
      ReviewTimeOffRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReviewTimeOffRequestViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, but returns Dagger's internal Provider type instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<ReviewTimeOffRequestViewModel.Factory> createFactoryProvider(
      ReviewTimeOffRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReviewTimeOffRequestViewModel_Factory_Impl(delegateFactory));
  }
}
