/*
 * Declares the hook that fills a BidsFragment's injected dependencies.
 */
package com.soldavex.myschedule2.bids.view;

public interface BidsFragment_GeneratedInjector {
  void injectBidsFragment(BidsFragment bidsFragment);
}
