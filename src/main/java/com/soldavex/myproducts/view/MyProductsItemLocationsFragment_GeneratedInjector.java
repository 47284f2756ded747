/*
 * Declares the single method that injects a MyProductsItemLocationsFragment's dependencies.
 */
package com.soldavex.myproducts.view;

public interface MyProductsItemLocationsFragment_GeneratedInjector {
  void injectMyProductsItemLocationsFragment(MyProductsItemLocationsFragment myProductsItemLocationsFragment);
}
