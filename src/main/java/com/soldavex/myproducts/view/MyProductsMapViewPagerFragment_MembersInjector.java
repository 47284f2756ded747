/*
 * Fills the exceptionHandler field of a MyProductsMapViewPagerFragment: create keeps an
 * ExceptionHandler provider, and injectMembers fetches a handler from it on each call and passes
 * it to injectExceptionHandler.
 */
package com.soldavex.myproducts.view;

import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MyProductsMapViewPagerFragment_MembersInjector implements MembersInjector<MyProductsMapViewPagerFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private MyProductsMapViewPagerFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<MyProductsMapViewPagerFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new MyProductsMapViewPagerFragment_MembersInjector(exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(MyProductsMapViewPagerFragment instance) {
    // The provider is read once for each injected fragment, so repeated injection may assign a
    // different handler unless the provider is scoped.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myproducts.view.MyProductsMapViewPagerFragment.exceptionHandler")
  public static void injectExceptionHandler(MyProductsMapViewPagerFragment instance,
      ExceptionHandler exceptionHandler) {
    // The field must remain accessible from this package for this assignment to compile.
    instance.exceptionHandler = exceptionHandler;
  }
}
