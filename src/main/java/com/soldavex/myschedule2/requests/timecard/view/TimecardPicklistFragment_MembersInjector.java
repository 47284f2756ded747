/*
 * Fills the one exception handler field of an existing TimecardPicklistFragment. create stores a
 * single provider. Each injectMembers call reads that provider and passes its value to the static
 * injectExceptionHandler, which writes the field directly and can also be called on its own.
 */
package com.soldavex.myschedule2.requests.timecard.view;

import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class TimecardPicklistFragment_MembersInjector implements MembersInjector<TimecardPicklistFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private TimecardPicklistFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<TimecardPicklistFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new TimecardPicklistFragment_MembersInjector(exceptionHandlerProvider);
  }

  /**
   * Each call asks the provider again and overwrites the fragment's handler, even if one was set
   * before.
   */
  @Override
  public void injectMembers(TimecardPicklistFragment instance) {
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.TimecardPicklistFragment.exceptionHandler")
  public static void injectExceptionHandler(TimecardPicklistFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
