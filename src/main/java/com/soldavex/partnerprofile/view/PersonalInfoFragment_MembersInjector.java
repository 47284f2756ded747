/*
 * Sets the exceptionHandler and analyticsRepository fields of a PersonalInfoFragment. create keeps
 * one provider for each. Each injectMembers call reads both providers once and writes the fields
 * in that order, using the static writers below.
 */
package com.soldavex.partnerprofile.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private PersonalInfoFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Only way to obtain an injector, because the constructor is private. Providers are kept without
   * checks.
   */
  public static MembersInjector<PersonalInfoFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new PersonalInfoFragment_MembersInjector(exceptionHandlerProvider, analyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(PersonalInfoFragment instance) {
    // exceptionHandler is set first. If analyticsRepositoryProvider.get() then throws, the
    // fragment is left with only exceptionHandler assigned.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.PersonalInfoFragment.exceptionHandler")
  public static void injectExceptionHandler(PersonalInfoFragment instance,
      ExceptionHandler exceptionHandler) {
    // A null instance throws NullPointerException. A null value is stored unchanged.
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.PersonalInfoFragment.analyticsRepository")
  public static void injectAnalyticsRepository(PersonalInfoFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
