/*
 * Declares the method a Dagger component uses to fill a TimecardEditsSummaryFragment's injected
 * fields.
 */
package com.soldavex.myschedule2.requests.timecard.view;

public interface TimecardEditsSummaryFragment_GeneratedInjector {
  void injectTimecardEditsSummaryFragment(TimecardEditsSummaryFragment timecardEditsSummaryFragment);
}
