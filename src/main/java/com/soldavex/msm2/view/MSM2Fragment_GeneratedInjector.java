/*
 * Declares the single method a Dagger component uses to inject an MSM2Fragment.
 */
package com.soldavex.msm2.view;

public interface MSM2Fragment_GeneratedInjector {
  void injectMSM2Fragment(MSM2Fragment msm2Fragment);
}
