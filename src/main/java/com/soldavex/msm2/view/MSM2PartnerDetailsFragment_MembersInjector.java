/*
 * Sets the exceptionHandler field of an existing MSM2PartnerDetailsFragment for Dagger. create
 * keeps a single provider. injectMembers reads it and forwards the value to
 * injectExceptionHandler, which assigns the fragment's field directly.
 */
package com.soldavex.msm2.view;

import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MSM2PartnerDetailsFragment_MembersInjector implements MembersInjector<MSM2PartnerDetailsFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private MSM2PartnerDetailsFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<MSM2PartnerDetailsFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new MSM2PartnerDetailsFragment_MembersInjector(exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(MSM2PartnerDetailsFragment instance) {
    // Each call reads the provider again, so injecting one fragment twice replaces the stored
    // handler.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  /**
   * Writes the field named in the annotation. It can be called directly with any handler,
   * bypassing the provider.
   */
  @InjectedFieldSignature("com.soldavex.msm2.view.MSM2PartnerDetailsFragment.exceptionHandler")
  public static void injectExceptionHandler(MSM2PartnerDetailsFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
