/*
 * Declares the method a component implements to inject Ms2ShiftsInOtherLocationsFragment's
 * dependencies.
 */
package com.soldavex.myschedule2.preferences.view;

public interface Ms2ShiftsInOtherLocationsFragment_GeneratedInjector {
  void injectMs2ShiftsInOtherLocationsFragment(
      Ms2ShiftsInOtherLocationsFragment ms2ShiftsInOtherLocationsFragment);
}
