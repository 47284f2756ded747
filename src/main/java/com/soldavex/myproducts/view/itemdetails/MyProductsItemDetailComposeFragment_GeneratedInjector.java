/*
 * Declares the hook that fills a MyProductsItemDetailComposeFragment's injected dependencies.
 */
package com.soldavex.myproducts.view.itemdetails;

public interface MyProductsItemDetailComposeFragment_GeneratedInjector {
  void injectMyProductsItemDetailComposeFragment(
      MyProductsItemDetailComposeFragment myProductsItemDetailComposeFragment);
}
