/*
 * Declares the hook a Dagger component implements to inject an AvailabilityWeekPickerFragment.
 */
package com.soldavex.myschedule2.requests.availability.view;

public interface AvailabilityWeekPickerFragment_GeneratedInjector {
  void injectAvailabilityWeekPickerFragment(AvailabilityWeekPickerFragment fragment);
}
