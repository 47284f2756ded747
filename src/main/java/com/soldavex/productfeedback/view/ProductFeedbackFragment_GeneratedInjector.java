package com.soldavex.productfeedback.view;

/**
 * Entry point that injects the {@link ProductFeedbackFragment}.
 */
public interface ProductFeedbackFragment_GeneratedInjector {
  /**
   * Injects the dependencies of the {@link ProductFeedbackFragment}.
   */
  void injectProductFeedbackFragment(ProductFeedbackFragment productFeedbackFragment);
}
