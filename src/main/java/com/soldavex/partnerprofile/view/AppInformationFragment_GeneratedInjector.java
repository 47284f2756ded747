/*
 * Interface with one void method that takes an AppInformationFragment.
 */
package com.soldavex.partnerprofile.view;

public interface AppInformationFragment_GeneratedInjector {
  void injectAppInformationFragment(AppInformationFragment appInformationFragment);
}
