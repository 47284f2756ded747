/*
 * Declares the method a component implements to inject Ms2PreferencesFragment.
 */
package com.soldavex.myschedule2.preferences.view;

public interface Ms2PreferencesFragment_GeneratedInjector {
  void injectMs2PreferencesFragment(Ms2PreferencesFragment ms2PreferencesFragment);
}
