/*
 * Declares the method a component implements to inject Ms2WeekPreferencesSelectionFragment's
 * dependencies.
 */
package com.soldavex.myschedule2.preferences.view;

public interface Ms2WeekPreferencesSelectionFragment_GeneratedInjector {
  void injectMs2WeekPreferencesSelectionFragment(
      Ms2WeekPreferencesSelectionFragment ms2WeekPreferencesSelectionFragment);
}
