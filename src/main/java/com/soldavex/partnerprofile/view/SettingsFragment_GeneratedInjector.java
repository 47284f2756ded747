/*
 * Interface with one void method that takes a SettingsFragment.
 */
package com.soldavex.partnerprofile.view;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
