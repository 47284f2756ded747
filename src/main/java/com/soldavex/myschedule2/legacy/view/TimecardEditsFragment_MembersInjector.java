/*
 * Sets the exceptionHandler field of a TimecardEditsFragment: create keeps an ExceptionHandler
 * provider, and injectMembers resolves it and writes the result through the static
 * injectExceptionHandler setter.
 */
package com.soldavex.myschedule2.legacy.view;

import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class TimecardEditsFragment_MembersInjector implements MembersInjector<TimecardEditsFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private TimecardEditsFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<TimecardEditsFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new TimecardEditsFragment_MembersInjector(exceptionHandlerProvider);
  }

  /**
   * The provider is asked again on each injection, and this injector keeps no handler between
   * calls, so any sharing comes from the provider's binding.
   */
  @Override
  public void injectMembers(TimecardEditsFragment instance) {
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.legacy.view.TimecardEditsFragment.exceptionHandler")
  public static void injectExceptionHandler(
      TimecardEditsFragment instance, ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
