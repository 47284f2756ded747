/*
 * Declares the single method a Dagger component uses to inject an MSM2ShiftDetailsFragment.
 */
package com.soldavex.msm2.view;

public interface MSM2ShiftDetailsFragment_GeneratedInjector {
  void injectMSM2ShiftDetailsFragment(MSM2ShiftDetailsFragment msm2ShiftDetailsFragment);
}
