package com.soldavex.productfeedback.models;

/**
 * Holds the lazy class key name of the {@link ProductFeedbackViewModel} view model.
 */
public final class ProductFeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model's type referenced so shrinking keeps the class this key names.
   */
  static ProductFeedbackViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name for the key lookup to match.
   */
  public static String lazyClassKeyName = "com.soldavex.productfeedback.models.ProductFeedbackViewModel";
}
