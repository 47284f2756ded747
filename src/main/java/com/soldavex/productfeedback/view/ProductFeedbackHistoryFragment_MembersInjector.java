/*
 * Sets the exceptionHandler and deepLinkUtil fields of a ProductFeedbackHistoryFragment. create
 * stores the two providers, and injectMembers fetches one value from each and writes it through
 * the matching static setter, exception handler first.
 */
package com.soldavex.productfeedback.view;

import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.utils.DeepLinkUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFeedbackHistoryFragment_MembersInjector implements MembersInjector<ProductFeedbackHistoryFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<DeepLinkUtil> deepLinkUtilProvider;

  private ProductFeedbackHistoryFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<DeepLinkUtil> deepLinkUtilProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.deepLinkUtilProvider = deepLinkUtilProvider;
  }

  public static MembersInjector<ProductFeedbackHistoryFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<DeepLinkUtil> deepLinkUtilProvider) {
    return new ProductFeedbackHistoryFragment_MembersInjector(exceptionHandlerProvider, deepLinkUtilProvider);
  }

  // Providers are called on every injection, so a fragment that is injected again gets newly
  // fetched values rather than the earlier ones.
  @Override
  public void injectMembers(ProductFeedbackHistoryFragment instance) {
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectDeepLinkUtil(instance, deepLinkUtilProvider.get());
  }

  // Writes the field directly with no checks, so the field must be non-private and visible from
  // this package for this to compile.
  @InjectedFieldSignature("com.soldavex.productfeedback.view.ProductFeedbackHistoryFragment.exceptionHandler")
  public static void injectExceptionHandler(ProductFeedbackHistoryFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  // The annotation value names the target field, so Dagger can link this setter to it.
  @InjectedFieldSignature("com.soldavex.productfeedback.view.ProductFeedbackHistoryFragment.deepLinkUtil")
  public static void injectDeepLinkUtil(ProductFeedbackHistoryFragment instance,
      DeepLinkUtil deepLinkUtil) {
    instance.deepLinkUtil = deepLinkUtil;
  }
}
