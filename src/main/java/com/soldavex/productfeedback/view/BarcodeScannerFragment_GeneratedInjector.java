package com.soldavex.productfeedback.view;

/**
 * Entry point that injects the {@link BarcodeScannerFragment}.
 */
public interface BarcodeScannerFragment_GeneratedInjector {
  /**
   * Injects the dependencies of the {@link BarcodeScannerFragment}.
   */
  void injectBarcodeScannerFragment(BarcodeScannerFragment barcodeScannerFragment);
}
