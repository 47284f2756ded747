/*
 * Sets the exceptionHandler field of an existing MSM2ShiftDetailsFragment for Dagger. create keeps
 * one provider. injectMembers reads it and passes the result to injectExceptionHandler, which
 * writes the fragment's field directly.
 */
package com.soldavex.msm2.view;

import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MSM2ShiftDetailsFragment_MembersInjector implements MembersInjector<MSM2ShiftDetailsFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private MSM2ShiftDetailsFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<MSM2ShiftDetailsFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new MSM2ShiftDetailsFragment_MembersInjector(exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(MSM2ShiftDetailsFragment instance) {
    // The provider is read anew on each call, so injecting the same fragment again replaces its
    // handler.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  /**
   * Writes the field named in the annotation. It can also be called directly with a handler that
   * did not come from the provider.
   */
  @InjectedFieldSignature("com.soldavex.msm2.view.MSM2ShiftDetailsFragment.exceptionHandler")
  public static void injectExceptionHandler(MSM2ShiftDetailsFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
