/*
 * Declares the single method a Dagger component uses to inject an MSM2CustomizationFragment.
 */
package com.soldavex.msm2.view;

public interface MSM2CustomizationFragment_GeneratedInjector {
  void injectMSM2CustomizationFragment(MSM2CustomizationFragment msm2CustomizationFragment);
}
