/*
 * Fills three fields of a PartnerProfileMainFragment: exceptionHandler, webContentUtil and
 * analyticsRepository. Each value comes from its own provider. create stores the three providers,
 * and injectMembers calls get() on each once, in that order. It passes each value to a static
 * writer that assigns the matching field. The static writers can also be called alone to set a
 * single field.
 */
package com.soldavex.partnerprofile.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PartnerProfileMainFragment_MembersInjector implements MembersInjector<PartnerProfileMainFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private PartnerProfileMainFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * The providers are kept in the order given. Each has a distinct type parameter, so passing them
   * in the wrong order fails to compile.
   */
  public static MembersInjector<PartnerProfileMainFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new PartnerProfileMainFragment_MembersInjector(exceptionHandlerProvider, webContentUtilProvider, analyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(PartnerProfileMainFragment instance) {
    // The fields are written in a fixed sequence. If a later get() throws, fields already written
    // keep their new values and the rest are unchanged.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.PartnerProfileMainFragment.exceptionHandler")
  public static void injectExceptionHandler(PartnerProfileMainFragment instance,
      ExceptionHandler exceptionHandler) {
    // A plain field write. A null instance throws NullPointerException before any value is stored.
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.PartnerProfileMainFragment.webContentUtil")
  public static void injectWebContentUtil(PartnerProfileMainFragment instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.PartnerProfileMainFragment.analyticsRepository")
  public static void injectAnalyticsRepository(PartnerProfileMainFragment instance,
      AnalyticsRepository analyticsRepository) {
    // No check is made on the value, so a null from the provider is stored as is.
    instance.analyticsRepository = analyticsRepository;
  }
}
