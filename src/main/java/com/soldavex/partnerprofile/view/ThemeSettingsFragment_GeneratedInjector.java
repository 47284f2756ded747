/*
 * Interface with one void method that takes a ThemeSettingsFragment.
 */
package com.soldavex.partnerprofile.view;

public interface ThemeSettingsFragment_GeneratedInjector {
  void injectThemeSettingsFragment(ThemeSettingsFragment themeSettingsFragment);
}
