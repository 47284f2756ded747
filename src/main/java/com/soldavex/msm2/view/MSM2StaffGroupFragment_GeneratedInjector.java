/*
 * Declares the single method a Dagger component uses to inject an MSM2StaffGroupFragment.
 */
package com.soldavex.msm2.view;

public interface MSM2StaffGroupFragment_GeneratedInjector {
  void injectMSM2StaffGroupFragment(MSM2StaffGroupFragment msm2StaffGroupFragment);
}
