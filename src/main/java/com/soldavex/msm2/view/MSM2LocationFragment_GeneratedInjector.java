/*
 * Declares the single method a Dagger component uses to inject an MSM2LocationFragment.
 */
package com.soldavex.msm2.view;

public interface MSM2LocationFragment_GeneratedInjector {
  void injectMSM2LocationFragment(MSM2LocationFragment msm2LocationFragment);
}
