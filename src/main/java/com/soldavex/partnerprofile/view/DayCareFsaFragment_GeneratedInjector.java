/*
 * Interface with one void method that takes a DayCareFsaFragment.
 */
package com.soldavex.partnerprofile.view;

public interface DayCareFsaFragment_GeneratedInjector {
  void injectDayCareFsaFragment(DayCareFsaFragment dayCareFsaFragment);
}
