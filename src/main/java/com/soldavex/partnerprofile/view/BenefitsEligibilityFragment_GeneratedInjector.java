/*
 * Interface with one void method that takes a BenefitsEligibilityFragment.
 */
package com.soldavex.partnerprofile.view;

public interface BenefitsEligibilityFragment_GeneratedInjector {
  void injectBenefitsEligibilityFragment(BenefitsEligibilityFragment benefitsEligibilityFragment);
}
