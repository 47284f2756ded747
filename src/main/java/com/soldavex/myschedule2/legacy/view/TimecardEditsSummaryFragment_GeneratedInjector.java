/*
 * Declares the method a component implements to field-inject a TimecardEditsSummaryFragment.
 */
package com.soldavex.myschedule2.legacy.view;

public interface TimecardEditsSummaryFragment_GeneratedInjector {
  void injectTimecardEditsSummaryFragment(TimecardEditsSummaryFragment timecardEditsSummaryFragment);
}
