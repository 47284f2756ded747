/*
 * Interface with one void method that takes a MoreResourcesFragment.
 */
package com.soldavex.partnerprofile.view;

public interface MoreResourcesFragment_GeneratedInjector {
  void injectMoreResourcesFragment(MoreResourcesFragment moreResourcesFragment);
}
