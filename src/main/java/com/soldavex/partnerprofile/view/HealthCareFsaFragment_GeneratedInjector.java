/*
 * Interface with one void method that takes a HealthCareFsaFragment.
 */
package com.soldavex.partnerprofile.view;

public interface HealthCareFsaFragment_GeneratedInjector {
  void injectHealthCareFsaFragment(HealthCareFsaFragment healthCareFsaFragment);
}
