/*
 * Declares a single injection method that takes a NetworkPlaygroundFragment instance.
 */
package com.soldavex.networkplayground.view;

@SuppressWarnings("deprecation")
public interface NetworkPlaygroundFragment_GeneratedInjector {
  void injectNetworkPlaygroundFragment(NetworkPlaygroundFragment networkPlaygroundFragment);
}
