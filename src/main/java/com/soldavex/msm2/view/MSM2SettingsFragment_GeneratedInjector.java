/*
 * Declares the single method a Dagger component uses to inject an MSM2SettingsFragment.
 */
package com.soldavex.msm2.view;

public interface MSM2SettingsFragment_GeneratedInjector {
  void injectMSM2SettingsFragment(MSM2SettingsFragment msm2SettingsFragment);
}
