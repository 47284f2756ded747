/*
 * Declares the single method that injects a MyProductsMapViewPagerFragment's dependencies.
 */
package com.soldavex.myproducts.view;

public interface MyProductsMapViewPagerFragment_GeneratedInjector {
  void injectMyProductsMapViewPagerFragment(MyProductsMapViewPagerFragment myProductsMapViewPagerFragment);
}
