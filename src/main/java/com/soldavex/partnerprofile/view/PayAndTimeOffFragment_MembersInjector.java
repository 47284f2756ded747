/*
 * Fills four fields of a PayAndTimeOffFragment: exceptionHandler, webContentUtil,
 * analyticsRepository and partnerProfileAmplitudeManager. Each comes from a separate provider that
 * create stores. injectMembers calls get() on each provider once, in that order, and routes every
 * value through a static writer that assigns the matching field. Those writers are public, so one
 * field can also be set alone without a provider.
 */
package com.soldavex.partnerprofile.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.partnerprofile.analytics.PartnerProfileAmplitudeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PayAndTimeOffFragment_MembersInjector implements MembersInjector<PayAndTimeOffFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PartnerProfileAmplitudeManager> partnerProfileAmplitudeManagerProvider;

  private PayAndTimeOffFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PartnerProfileAmplitudeManager> partnerProfileAmplitudeManagerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.partnerProfileAmplitudeManagerProvider = partnerProfileAmplitudeManagerProvider;
  }

  /**
   * The four providers have different type parameters, so mixing up their order is a compile error
   * rather than a wrong assignment. None is checked for null here; a null provider fails only when
   * injectMembers calls get() on it.
   */
  public static MembersInjector<PayAndTimeOffFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PartnerProfileAmplitudeManager> partnerProfileAmplitudeManagerProvider) {
    return new PayAndTimeOffFragment_MembersInjector(exceptionHandlerProvider, webContentUtilProvider, analyticsRepositoryProvider, partnerProfileAmplitudeManagerProvider);
  }

  @Override
  public void injectMembers(PayAndTimeOffFragment instance) {
    // The order is exceptionHandler, webContentUtil, analyticsRepository,
    // partnerProfileAmplitudeManager. For example, if the third get() throws, the first two fields
    // are already set and the last two keep their old values.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectPartnerProfileAmplitudeManager(instance, partnerProfileAmplitudeManagerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.PayAndTimeOffFragment.exceptionHandler")
  public static void injectExceptionHandler(PayAndTimeOffFragment instance,
      ExceptionHandler exceptionHandler) {
    // Direct field write, so the field must not be private in the fragment class.
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.PayAndTimeOffFragment.webContentUtil")
  public static void injectWebContentUtil(PayAndTimeOffFragment instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.PayAndTimeOffFragment.analyticsRepository")
  public static void injectAnalyticsRepository(PayAndTimeOffFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.PayAndTimeOffFragment.partnerProfileAmplitudeManager")
  public static void injectPartnerProfileAmplitudeManager(PayAndTimeOffFragment instance,
      PartnerProfileAmplitudeManager partnerProfileAmplitudeManager) {
    // Calling injectMembers again overwrites this and the other three fields with new provider
    // results.
    instance.partnerProfileAmplitudeManager = partnerProfileAmplitudeManager;
  }
}
