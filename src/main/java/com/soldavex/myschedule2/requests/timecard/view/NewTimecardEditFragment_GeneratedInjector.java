/*
 * Declares the method a Dagger component uses to fill a NewTimecardEditFragment's injected fields.
 */
package com.soldavex.myschedule2.requests.timecard.view;

public interface NewTimecardEditFragment_GeneratedInjector {
  void injectNewTimecardEditFragment(NewTimecardEditFragment newTimecardEditFragment);
}
