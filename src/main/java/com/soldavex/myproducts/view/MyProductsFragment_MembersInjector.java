/*
 * Fills the exceptionHandler field of a MyProductsFragment. create stores an ExceptionHandler
 * provider, and injectMembers fetches one handler from it and hands it to the static
 * injectExceptionHandler, which assigns the field.
 */
package com.soldavex.myproducts.view;

import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MyProductsFragment_MembersInjector implements MembersInjector<MyProductsFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private MyProductsFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<MyProductsFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new MyProductsFragment_MembersInjector(exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(MyProductsFragment instance) {
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myproducts.view.MyProductsFragment.exceptionHandler")
  public static void injectExceptionHandler(MyProductsFragment instance,
      ExceptionHandler exceptionHandler) {
    // Because the field is assigned directly, the fragment's exceptionHandler must stay
    // non-private and reachable from this package, or this line will not compile.
    instance.exceptionHandler = exceptionHandler;
  }
}
