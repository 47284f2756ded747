/*
 * Creates BenefitsWeekPickerViewModel objects for Dagger. The view model takes no dependencies, so
 * get just calls newInstance, which runs the no-argument constructor and returns a new object each
 * time.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import dagger.internal.Factory;

public final class BenefitsWeekPickerViewModel_Factory implements Factory<BenefitsWeekPickerViewModel> {
  @Override
  public BenefitsWeekPickerViewModel get() {
    return newInstance();
  }

  public static BenefitsWeekPickerViewModel_Factory create() {
    // A single shared factory is enough because it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static BenefitsWeekPickerViewModel newInstance() {
    return new BenefitsWeekPickerViewModel();
  }

  private static final class InstanceHolder {
    static final BenefitsWeekPickerViewModel_Factory INSTANCE = new BenefitsWeekPickerViewModel_Factory();
  }
}
