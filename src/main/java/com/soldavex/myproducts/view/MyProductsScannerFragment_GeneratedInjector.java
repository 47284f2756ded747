/*
 * Declares the single method that injects a MyProductsScannerFragment's dependencies.
 */
package com.soldavex.myproducts.view;

public interface MyProductsScannerFragment_GeneratedInjector {
  void injectMyProductsScannerFragment(MyProductsScannerFragment myProductsScannerFragment);
}
