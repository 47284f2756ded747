/*
 * Fills the single exception handler field of an existing TimecardEditsSummaryFragment. create
 * wraps one provider. injectMembers reads that provider on each call and passes the value to
 * injectExceptionHandler, which assigns the field directly. That static setter can also be used
 * alone.
 */
package com.soldavex.myschedule2.requests.timecard.view;

import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class TimecardEditsSummaryFragment_MembersInjector implements MembersInjector<TimecardEditsSummaryFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private TimecardEditsSummaryFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<TimecardEditsSummaryFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new TimecardEditsSummaryFragment_MembersInjector(exceptionHandlerProvider);
  }

  /**
   * Fetches a new value from the provider on every call, replacing any handler already set on the
   * fragment.
   */
  @Override
  public void injectMembers(TimecardEditsSummaryFragment instance) {
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.TimecardEditsSummaryFragment.exceptionHandler")
  public static void injectExceptionHandler(TimecardEditsSummaryFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
