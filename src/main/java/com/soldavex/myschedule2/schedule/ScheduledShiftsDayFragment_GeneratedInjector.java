/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects the fields of a ScheduledShiftsDayFragment after creation.
 */
package com.soldavex.myschedule2.schedule;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScheduledShiftsDayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduledShiftsDayFragment_GeneratedInjector {
  void injectScheduledShiftsDayFragment(ScheduledShiftsDayFragment scheduledShiftsDayFragment);
}
