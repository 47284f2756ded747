/*
 * Declares the Hilt entry point, in the fragment component, that injects the fields of a
 * RequestDetailsFragment after the fragment has been created.
 */
package com.soldavex.myschedule2.requests.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestDetailsFragment_GeneratedInjector {
  void injectRequestDetailsFragment(RequestDetailsFragment requestDetailsFragment);
}
