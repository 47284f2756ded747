/*
 * Interface with one void method that takes a PartnerProfileMainFragment.
 */
package com.soldavex.partnerprofile.view;

public interface PartnerProfileMainFragment_GeneratedInjector {
  void injectPartnerProfileMainFragment(PartnerProfileMainFragment partnerProfileMainFragment);
}
