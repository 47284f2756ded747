/*
 * Fills two fields of a MyProductsLocationFragment: the exception handler and the deep-link
 * helper. create stores one provider for each field, and injectMembers reads each provider and
 * passes the result to the matching static setter, which assigns the field directly.
 */
package com.soldavex.myproducts.view;

import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.utils.DeepLinkUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MyProductsLocationFragment_MembersInjector implements MembersInjector<MyProductsLocationFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<DeepLinkUtil> deepLinkUtilProvider;

  private MyProductsLocationFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<DeepLinkUtil> deepLinkUtilProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.deepLinkUtilProvider = deepLinkUtilProvider;
  }

  public static MembersInjector<MyProductsLocationFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<DeepLinkUtil> deepLinkUtilProvider) {
    return new MyProductsLocationFragment_MembersInjector(exceptionHandlerProvider, deepLinkUtilProvider);
  }

  @Override
  public void injectMembers(MyProductsLocationFragment instance) {
    // The handler is set before the deep-link helper, but neither setter reads the other field, so
    // this order has no effect within this method.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectDeepLinkUtil(instance, deepLinkUtilProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myproducts.view.MyProductsLocationFragment.exceptionHandler")
  public static void injectExceptionHandler(MyProductsLocationFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.myproducts.view.MyProductsLocationFragment.deepLinkUtil")
  public static void injectDeepLinkUtil(MyProductsLocationFragment instance,
      DeepLinkUtil deepLinkUtil) {
    // The field is assigned directly, so deepLinkUtil must not be private in the fragment; the
    // annotation above records which field this setter fills.
    instance.deepLinkUtil = deepLinkUtil;
  }
}
