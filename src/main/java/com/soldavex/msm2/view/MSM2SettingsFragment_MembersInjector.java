/*
 * Sets the exceptionHandler field of an existing MSM2SettingsFragment for Dagger. create keeps one
 * provider. injectMembers reads it and hands the value to injectExceptionHandler, which assigns
 * the fragment's field directly.
 */
package com.soldavex.msm2.view;

import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MSM2SettingsFragment_MembersInjector implements MembersInjector<MSM2SettingsFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private MSM2SettingsFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<MSM2SettingsFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new MSM2SettingsFragment_MembersInjector(exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(MSM2SettingsFragment instance) {
    // The provider is consulted on each injection, so a repeated call overwrites the earlier
    // handler.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  /**
   * Direct field assignment, so the field must stay visible from this package for this to compile.
   */
  @InjectedFieldSignature("com.soldavex.msm2.view.MSM2SettingsFragment.exceptionHandler")
  public static void injectExceptionHandler(MSM2SettingsFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
