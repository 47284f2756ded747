/*
 * Sets the exceptionHandler field of an existing MSM2StaffGroupFragment for Dagger. create keeps
 * one provider. injectMembers reads it and forwards the value to injectExceptionHandler, which
 * assigns the fragment's field directly.
 */
package com.soldavex.msm2.view;

import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MSM2StaffGroupFragment_MembersInjector implements MembersInjector<MSM2StaffGroupFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private MSM2StaffGroupFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<MSM2StaffGroupFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new MSM2StaffGroupFragment_MembersInjector(exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(MSM2StaffGroupFragment instance) {
    // Each call reads the provider again, so a second injection of the same fragment overwrites
    // the handler.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  /**
   * Plain assignment to the field named in the annotation, so that field must remain accessible
   * from this package.
   */
  @InjectedFieldSignature("com.soldavex.msm2.view.MSM2StaffGroupFragment.exceptionHandler")
  public static void injectExceptionHandler(MSM2StaffGroupFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
