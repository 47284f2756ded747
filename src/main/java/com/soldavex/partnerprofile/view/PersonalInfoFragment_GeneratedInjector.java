/*
 * Interface with one void method that takes a PersonalInfoFragment.
 */
package com.soldavex.partnerprofile.view;

public interface PersonalInfoFragment_GeneratedInjector {
  void injectPersonalInfoFragment(PersonalInfoFragment personalInfoFragment);
}
