/*
 * Declares the Hilt entry point in the fragment component that fills the injectable fields of an
 * already constructed ScheduledShiftsFragment.
 */
package com.soldavex.myschedule2.schedule;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScheduledShiftsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduledShiftsFragment_GeneratedInjector {
  void injectScheduledShiftsFragment(ScheduledShiftsFragment scheduledShiftsFragment);
}
