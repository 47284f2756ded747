/*
 * Declares the single method that injects a MyProductsSearchFragment's dependencies.
 */
package com.soldavex.myproducts.view;

public interface MyProductsSearchFragment_GeneratedInjector {
  void injectMyProductsSearchFragment(MyProductsSearchFragment myProductsSearchFragment);
}
