/*
 * Declares the Hilt entry point in the fragment component that injects the fields of an existing
 * RequestsFragment.
 */
package com.soldavex.myschedule2.requests.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestsFragment_GeneratedInjector {
  void injectRequestsFragment(RequestsFragment requestsFragment);
}
