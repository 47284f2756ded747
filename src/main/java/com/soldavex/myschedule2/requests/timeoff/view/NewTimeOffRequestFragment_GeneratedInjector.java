/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * fills the injectable fields of an existing NewTimeOffRequestFragment instance.
 */
package com.soldavex.myschedule2.requests.timeoff.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewTimeOffRequestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewTimeOffRequestFragment_GeneratedInjector {
  void injectNewTimeOffRequestFragment(NewTimeOffRequestFragment newTimeOffRequestFragment);
}
