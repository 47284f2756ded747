/*
 * Declares the method a component implements to field-inject a NewTimecardEditFragment.
 */
package com.soldavex.myschedule2.legacy.view;

public interface NewTimecardEditFragment_GeneratedInjector {
  void injectNewTimecardEditFragment(NewTimecardEditFragment newTimecardEditFragment);
}
