/*
 * Declares the method a component implements to field-inject a TimecardPicklistFragment.
 */
package com.soldavex.myschedule2.legacy.view;

public interface TimecardPicklistFragment_GeneratedInjector {
  void injectTimecardPicklistFragment(TimecardPicklistFragment timecardPicklistFragment);
}
