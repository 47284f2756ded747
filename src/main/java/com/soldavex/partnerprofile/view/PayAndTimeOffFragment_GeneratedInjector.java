/*
 * Interface with one void method that takes a PayAndTimeOffFragment.
 */
package com.soldavex.partnerprofile.view;

public interface PayAndTimeOffFragment_GeneratedInjector {
  void injectPayAndTimeOffFragment(PayAndTimeOffFragment payAndTimeOffFragment);
}
