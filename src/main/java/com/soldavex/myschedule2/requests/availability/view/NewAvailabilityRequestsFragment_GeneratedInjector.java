/*
 * Declares the hook a Dagger component implements to inject a NewAvailabilityRequestsFragment.
 */
package com.soldavex.myschedule2.requests.availability.view;

public interface NewAvailabilityRequestsFragment_GeneratedInjector {
  void injectNewAvailabilityRequestsFragment(NewAvailabilityRequestsFragment fragment);
}
