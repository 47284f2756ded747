/*
 * Builds AvailabilityWeekPickerViewModel through its no-argument constructor. get() and the static
 * newInstance both return a new view model on each call.
 */
package com.soldavex.myschedule2.requests.availability.models;

import dagger.internal.Factory;

public final class AvailabilityWeekPickerViewModel_Factory implements Factory<AvailabilityWeekPickerViewModel> {
  @Override
  public AvailabilityWeekPickerViewModel get() {
    return newInstance();
  }

  public static AvailabilityWeekPickerViewModel_Factory create() {
    // The factory holds no state, so create() returns the one instance kept in InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static AvailabilityWeekPickerViewModel newInstance() {
    return new AvailabilityWeekPickerViewModel();
  }

  private static final class InstanceHolder {
    static final AvailabilityWeekPickerViewModel_Factory INSTANCE = new AvailabilityWeekPickerViewModel_Factory();
  }
}
