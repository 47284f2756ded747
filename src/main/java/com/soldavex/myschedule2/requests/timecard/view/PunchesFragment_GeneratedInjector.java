/*
 * Declares the method a Dagger component uses to fill a PunchesFragment's injected fields.
 */
package com.soldavex.myschedule2.requests.timecard.view;

public interface PunchesFragment_GeneratedInjector {
  void injectPunchesFragment(PunchesFragment punchesFragment);
}
