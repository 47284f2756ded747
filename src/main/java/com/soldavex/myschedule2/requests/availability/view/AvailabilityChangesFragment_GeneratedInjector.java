/*
 * Declares the hook a Dagger component implements to inject an AvailabilityChangesFragment.
 */
package com.soldavex.myschedule2.requests.availability.view;

public interface AvailabilityChangesFragment_GeneratedInjector {
  void injectAvailabilityChangesFragment(AvailabilityChangesFragment fragment);
}
