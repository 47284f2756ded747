/*
 * Declares the single method that fills a MyProductsFragment's injected members.
 */
package com.soldavex.myproducts.view;

public interface MyProductsFragment_GeneratedInjector {
  void injectMyProductsFragment(MyProductsFragment myProductsFragment);
}
