/*
 * Fills the exceptionHandler and webContentUtil fields of an MSM2Fragment that already exists, on
 * behalf of Dagger. create stores one provider per field. injectMembers asks each provider for a
 * value and hands it to a static inject method, which assigns the fragment's field directly, so
 * these fields must stay accessible from this package.
 */
package com.soldavex.msm2.view;

import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MSM2Fragment_MembersInjector implements MembersInjector<MSM2Fragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private MSM2Fragment_MembersInjector(Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.webContentUtilProvider = webContentUtilProvider;
  }

  public static MembersInjector<MSM2Fragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    return new MSM2Fragment_MembersInjector(exceptionHandlerProvider, webContentUtilProvider);
  }

  @Override
  public void injectMembers(MSM2Fragment instance) {
    // exceptionHandler is set before webContentUtil. The providers are asked again on each call,
    // so injecting the same fragment twice replaces both fields.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
  }

  /**
   * The annotation names the field this method writes. The method can also be called on its own to
   * set only that field without touching webContentUtil.
   */
  @InjectedFieldSignature("com.soldavex.msm2.view.MSM2Fragment.exceptionHandler")
  public static void injectExceptionHandler(MSM2Fragment instance, ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.msm2.view.MSM2Fragment.webContentUtil")
  public static void injectWebContentUtil(MSM2Fragment instance, WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }
}
