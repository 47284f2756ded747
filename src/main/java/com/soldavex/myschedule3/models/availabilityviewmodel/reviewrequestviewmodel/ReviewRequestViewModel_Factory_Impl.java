/*
 * Adapts ReviewRequestViewModel_Factory to the ReviewRequestViewModel.Factory interface, so a
 * caller holding only a SharedViewModel can obtain a view model. create passes that argument
 * straight to the delegate's get. The static methods wrap a single adapter in an InstanceFactory,
 * which then returns that same adapter each time it is asked.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.reviewrequestviewmodel;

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
public final class ReviewRequestViewModel_Factory_Impl implements ReviewRequestViewModel.Factory {
  private final ReviewRequestViewModel_Factory delegateFactory;

  ReviewRequestViewModel_Factory_Impl(ReviewRequestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReviewRequestViewModel create(SharedViewModel sharedViewModel) {
    return delegateFactory.get(sharedViewModel);
  }

  public static Provider<ReviewRequestViewModel.Factory> create(
      ReviewRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReviewRequestViewModel_Factory_Impl(delegateFactory));
  }

  // Does the same as the static create, but the result is typed as dagger.internal.Provider
  // instead of javax.inject.Provider.
  public static dagger.internal.Provider<ReviewRequestViewModel.Factory> createFactoryProvider(
      ReviewRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReviewRequestViewModel_Factory_Impl(delegateFactory));
  }
}
