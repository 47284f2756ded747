/*
 * Declares a single method that takes an HEBComposeDemoActivity and returns nothing.
 */
package com.soldavex.partnernet.compose;

public interface HEBComposeDemoActivity_GeneratedInjector {
  void injectHEBComposeDemoActivity(HEBComposeDemoActivity hebComposeDemoActivity);
}
