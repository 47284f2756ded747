/*
 * Declares the single method that injects a MyProductsSearchResultsFragment's dependencies.
 */
package com.soldavex.myproducts.view;

public interface MyProductsSearchResultsFragment_GeneratedInjector {
  void injectMyProductsSearchResultsFragment(MyProductsSearchResultsFragment myProductsSearchResultsFragment);
}
