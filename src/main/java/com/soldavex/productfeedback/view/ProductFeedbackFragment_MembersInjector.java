/*
 * Sets the three injected fields of a ProductFeedbackFragment: analyticsRepository, deepLinkUtil
 * and exceptionHandler. create stores one provider per field, and injectMembers asks each provider
 * for a value and assigns it through a public static setter. Those setters can also be called on
 * their own, for example to place a test double in one field.
 */
package com.soldavex.productfeedback.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.utils.DeepLinkUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFeedbackFragment_MembersInjector implements MembersInjector<ProductFeedbackFragment> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<DeepLinkUtil> deepLinkUtilProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private ProductFeedbackFragment_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<DeepLinkUtil> deepLinkUtilProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.deepLinkUtilProvider = deepLinkUtilProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<ProductFeedbackFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<DeepLinkUtil> deepLinkUtilProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new ProductFeedbackFragment_MembersInjector(analyticsRepositoryProvider, deepLinkUtilProvider, exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(ProductFeedbackFragment instance) {
    // Fields are set in the order analytics, deep link, exception handler. Each provider is called
    // once per injection, so repeat calls replace earlier values.
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectDeepLinkUtil(instance, deepLinkUtilProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  // Assigns the field directly, which requires it to be non-private and visible to this package.
  // The signature string names the field for Dagger.
  @InjectedFieldSignature("com.soldavex.productfeedback.view.ProductFeedbackFragment.analyticsRepository")
  public static void injectAnalyticsRepository(ProductFeedbackFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  // The deepLinkUtil field is written the same way, with its full name recorded in the annotation.
  @InjectedFieldSignature("com.soldavex.productfeedback.view.ProductFeedbackFragment.deepLinkUtil")
  public static void injectDeepLinkUtil(ProductFeedbackFragment instance,
      DeepLinkUtil deepLinkUtil) {
    instance.deepLinkUtil = deepLinkUtil;
  }

  // No null check is made, so whatever the provider or caller passes, null included, is stored as
  // is.
  @InjectedFieldSignature("com.soldavex.productfeedback.view.ProductFeedbackFragment.exceptionHandler")
  public static void injectExceptionHandler(ProductFeedbackFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
