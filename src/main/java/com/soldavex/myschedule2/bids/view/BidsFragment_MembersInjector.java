/*
 * Fills four dependencies into a BidsFragment by assigning its fields directly: an exception
 * handler, an analytics repository, a web content helper and the Amplitude manager. create
 * captures the providers. injectMembers resolves each one and passes it to a static setter that
 * writes one field. The setters are public and static, so each field can also be set alone.
 */
package com.soldavex.myschedule2.bids.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class BidsFragment_MembersInjector implements MembersInjector<BidsFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<Ms2AmplitudeManager> amplitudeManagerProvider;

  private BidsFragment_MembersInjector(Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.amplitudeManagerProvider = amplitudeManagerProvider;
  }

  /**
   * Returns the general MembersInjector type; providers are stored unresolved and only asked when
   * injectMembers runs.
   */
  public static MembersInjector<BidsFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<Ms2AmplitudeManager> amplitudeManagerProvider) {
    return new BidsFragment_MembersInjector(exceptionHandlerProvider, analyticsRepositoryProvider, webContentUtilProvider, amplitudeManagerProvider);
  }

  @Override
  public void injectMembers(BidsFragment instance) {
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
    injectAmplitudeManager(instance, amplitudeManagerProvider.get());
  }

  /**
   * The annotation names the exact field written, and the field must not be private because it is
   * assigned from this class.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.bids.view.BidsFragment.exceptionHandler")
  public static void injectExceptionHandler(BidsFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.bids.view.BidsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(BidsFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.bids.view.BidsFragment.webContentUtil")
  public static void injectWebContentUtil(BidsFragment instance, WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }

  /**
   * Assigns whatever is passed, null included, replacing any earlier value.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.bids.view.BidsFragment.amplitudeManager")
  public static void injectAmplitudeManager(BidsFragment instance,
      Ms2AmplitudeManager amplitudeManager) {
    instance.amplitudeManager = amplitudeManager;
  }
}
