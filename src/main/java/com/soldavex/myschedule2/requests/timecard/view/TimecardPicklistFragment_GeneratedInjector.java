/*
 * Declares the method a Dagger component uses to fill a TimecardPicklistFragment's injected
 * fields.
 */
package com.soldavex.myschedule2.requests.timecard.view;

public interface TimecardPicklistFragment_GeneratedInjector {
  void injectTimecardPicklistFragment(TimecardPicklistFragment timecardPicklistFragment);
}
