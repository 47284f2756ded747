/*
 * Declares the method a Dagger component uses to fill a BenefitsFragment's injected fields.
 */
package com.soldavex.myschedule2.requests.timecard.view;

public interface BenefitsFragment_GeneratedInjector {
  void injectBenefitsFragment(BenefitsFragment benefitsFragment);
}
