/*
 * Declares the single injection entry point that supplies an IpmReportingFragment with its
 * dependencies.
 */
package com.soldavex.core.features.ipm.ipmsReporting;

public interface IpmReportingFragment_GeneratedInjector {
  void injectIpmReportingFragment(IpmReportingFragment fragment);
}
