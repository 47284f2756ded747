/*
 * Declares the method a component implements to field-inject a TimecardEditsFragment.
 */
package com.soldavex.myschedule2.legacy.view;

public interface TimecardEditsFragment_GeneratedInjector {
  void injectTimecardEditsFragment(TimecardEditsFragment timecardEditsFragment);
}
