/*
 * Declares the single method that injects a MyProductsLocationFragment's dependencies.
 */
package com.soldavex.myproducts.view;

public interface MyProductsLocationFragment_GeneratedInjector {
  void injectMyProductsLocationFragment(MyProductsLocationFragment myProductsLocationFragment);
}
