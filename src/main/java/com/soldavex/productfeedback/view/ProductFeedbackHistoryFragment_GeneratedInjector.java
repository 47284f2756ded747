package com.soldavex.productfeedback.view;

/**
 * Entry point that injects the {@link ProductFeedbackHistoryFragment}.
 */
public interface ProductFeedbackHistoryFragment_GeneratedInjector {
  /**
   * Injects the dependencies of the {@link ProductFeedbackHistoryFragment}.
   */
  void injectProductFeedbackHistoryFragment(
      ProductFeedbackHistoryFragment productFeedbackHistoryFragment);
}
