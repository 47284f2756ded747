/*
 * Declares the single method a Dagger component uses to inject an MSM2PartnerDetailsFragment.
 */
package com.soldavex.msm2.view;

public interface MSM2PartnerDetailsFragment_GeneratedInjector {
  void injectMSM2PartnerDetailsFragment(MSM2PartnerDetailsFragment msm2PartnerDetailsFragment);
}
