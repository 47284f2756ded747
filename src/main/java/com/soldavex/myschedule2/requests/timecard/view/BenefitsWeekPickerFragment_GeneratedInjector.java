/*
 * Declares the method a Dagger component uses to fill a BenefitsWeekPickerFragment's injected
 * fields.
 */
package com.soldavex.myschedule2.requests.timecard.view;

public interface BenefitsWeekPickerFragment_GeneratedInjector {
  void injectBenefitsWeekPickerFragment(BenefitsWeekPickerFragment benefitsWeekPickerFragment);
}
