/*
 * Builds AvailableTimesViewModel with its no-argument constructor. Both get() and newInstance
 * return a new view model each time.
 */
package com.soldavex.myschedule2.requests.availability.models;

import dagger.internal.Factory;

public final class AvailableTimesViewModel_Factory implements Factory<AvailableTimesViewModel> {
  @Override
  public AvailableTimesViewModel get() {
    return newInstance();
  }

  public static AvailableTimesViewModel_Factory create() {
    // Returns the single shared factory from InstanceHolder, since the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static AvailableTimesViewModel newInstance() {
    return new AvailableTimesViewModel();
  }

  private static final class InstanceHolder {
    static final AvailableTimesViewModel_Factory INSTANCE = new AvailableTimesViewModel_Factory();
  }
}
