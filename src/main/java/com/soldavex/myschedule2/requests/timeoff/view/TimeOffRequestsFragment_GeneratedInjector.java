/*
 * Declares the Hilt entry point in the fragment component that the component uses to fill the
 * injectable fields of an already created TimeOffRequestsFragment.
 */
package com.soldavex.myschedule2.requests.timeoff.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimeOffRequestsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TimeOffRequestsFragment_GeneratedInjector {
  void injectTimeOffRequestsFragment(TimeOffRequestsFragment timeOffRequestsFragment);
}
