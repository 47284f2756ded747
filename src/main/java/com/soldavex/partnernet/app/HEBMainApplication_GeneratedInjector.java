/*
 * Declares a single method that takes an HEBMainApplication instance and returns nothing.
 */
package com.soldavex.partnernet.app;

public interface HEBMainApplication_GeneratedInjector {
  void injectHEBMainApplication(HEBMainApplication hebMainApplication);
}
