/*
 * Builds ProductFeedbackSalesforceService instances for Dagger from a DebugToolPreferences
 * provider. create stores the provider, and get fetches a preferences object and passes it to
 * newInstance, which calls the service constructor.
 */
package com.soldavex.productfeedback.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFeedbackSalesforceService_Factory implements Factory<ProductFeedbackSalesforceService> {
  private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

  private ProductFeedbackSalesforceService_Factory(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    this.debugToolPreferencesProvider = debugToolPreferencesProvider;
  }

  @Override
  public ProductFeedbackSalesforceService get() {
    // A fresh service is constructed on every call, so sharing one instance depends on how the
    // caller wraps this factory.
    return newInstance(debugToolPreferencesProvider.get());
  }

  public static ProductFeedbackSalesforceService_Factory create(
      Provider<DebugToolPreferences> debugToolPreferencesProvider) {
    return new ProductFeedbackSalesforceService_Factory(debugToolPreferencesProvider);
  }

  public static ProductFeedbackSalesforceService newInstance(
      DebugToolPreferences debugToolPreferences) {
    return new ProductFeedbackSalesforceService(debugToolPreferences);
  }
}
