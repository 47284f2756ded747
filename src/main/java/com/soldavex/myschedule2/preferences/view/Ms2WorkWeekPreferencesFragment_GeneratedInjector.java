/*
 * Declares the method a component implements to inject Ms2WorkWeekPreferencesFragment's
 * dependencies.
 */
package com.soldavex.myschedule2.preferences.view;

public interface Ms2WorkWeekPreferencesFragment_GeneratedInjector {
  void injectMs2WorkWeekPreferencesFragment(
      Ms2WorkWeekPreferencesFragment ms2WorkWeekPreferencesFragment);
}
