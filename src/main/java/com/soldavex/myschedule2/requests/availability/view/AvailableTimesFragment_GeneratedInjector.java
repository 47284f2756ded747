/*
 * Declares the hook a Dagger component implements to inject an AvailableTimesFragment.
 */
package com.soldavex.myschedule2.requests.availability.view;

public interface AvailableTimesFragment_GeneratedInjector {
  void injectAvailableTimesFragment(AvailableTimesFragment fragment);
}
