package com.soldavex.productfeedback.view;

/**
 * Entry point that injects the {@link ProductFeedbackTypeFragment}.
 */
public interface ProductFeedbackTypeFragment_GeneratedInjector {
  /**
   * Injects the dependencies of the {@link ProductFeedbackTypeFragment}.
   */
  void injectProductFeedbackTypeFragment(ProductFeedbackTypeFragment productFeedbackTypeFragment);
}
