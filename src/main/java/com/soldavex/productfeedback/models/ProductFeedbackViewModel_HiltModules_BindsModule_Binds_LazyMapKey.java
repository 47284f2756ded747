package com.soldavex.productfeedback.models;

/**
 * Holds the lazy class key name of the {@link ProductFeedbackViewModel} view model.
 */
public final class ProductFeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model's type referenced so shrinking does not remove or rename the class.
   */
  static ProductFeedbackViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name; a lazy class key looks the class up by this
   * string.
   */
  public static String lazyClassKeyName = "com.soldavex.productfeedback.models.ProductFeedbackViewModel";
}
