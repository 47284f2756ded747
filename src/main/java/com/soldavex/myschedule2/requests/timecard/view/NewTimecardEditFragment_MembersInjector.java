/*
 * Fills four fields of an existing NewTimecardEditFragment: the exception handler, web content
 * utility, shared preferences utility and analytics repository. create captures one provider per
 * field. injectMembers asks each provider for a value and passes it to a static setter that
 * assigns the fragment's field directly. The setters do not depend on one another; the only fixed
 * order is the one inside injectMembers.
 */
package com.soldavex.myschedule2.requests.timecard.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class NewTimecardEditFragment_MembersInjector implements MembersInjector<NewTimecardEditFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private NewTimecardEditFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers while the
   * constructor stays private.
   */
  public static MembersInjector<NewTimecardEditFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new NewTimecardEditFragment_MembersInjector(exceptionHandlerProvider, webContentUtilProvider, sharedPrefsUtilProvider, analyticsRepositoryProvider);
  }

  /**
   * Fetches a fresh value from every provider on each call. Injecting the same fragment twice
   * therefore overwrites all four fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(NewTimecardEditFragment instance) {
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
    injectSharedPrefsUtil(instance, sharedPrefsUtilProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.NewTimecardEditFragment.exceptionHandler")
  public static void injectExceptionHandler(NewTimecardEditFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  /**
   * The setters assign without any null check, so a null from a provider is stored in the field as
   * is.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.NewTimecardEditFragment.webContentUtil")
  public static void injectWebContentUtil(NewTimecardEditFragment instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.NewTimecardEditFragment.sharedPrefsUtil")
  public static void injectSharedPrefsUtil(NewTimecardEditFragment instance,
      SharedPrefsUtil sharedPrefsUtil) {
    instance.sharedPrefsUtil = sharedPrefsUtil;
  }

  /**
   * Direct field writes like this one need the fragment's field to be non-private and visible from
   * this package.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.requests.timecard.view.NewTimecardEditFragment.analyticsRepository")
  public static void injectAnalyticsRepository(NewTimecardEditFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
