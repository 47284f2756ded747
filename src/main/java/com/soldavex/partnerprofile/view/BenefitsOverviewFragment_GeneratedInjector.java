/*
 * Interface with one void method that takes a BenefitsOverviewFragment.
 */
package com.soldavex.partnerprofile.view;

public interface BenefitsOverviewFragment_GeneratedInjector {
  void injectBenefitsOverviewFragment(BenefitsOverviewFragment benefitsOverviewFragment);
}
