/*
 * Supplies a QRScannerUrlAdapter with its WebContentUtil. The injector keeps a Provider, and each
 * injectMembers call takes one value from it and writes that value straight into the adapter's
 * webContentUtil field through the static helper, which callers can also use on its own.
 */
package com.soldavex.qrscanner.adapters;

import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class QRScannerUrlAdapter_MembersInjector implements MembersInjector<QRScannerUrlAdapter> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private QRScannerUrlAdapter_MembersInjector(Provider<WebContentUtil> webContentUtilProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
  }

  @Override
  public void injectMembers(QRScannerUrlAdapter instance) {
    // The Provider is asked on every call, so the adapter gets whatever the Provider returns at
    // that moment.
    injectWebContentUtil(instance, webContentUtilProvider.get());
  }

  public static MembersInjector<QRScannerUrlAdapter> create(
      Provider<WebContentUtil> webContentUtilProvider) {
    return new QRScannerUrlAdapter_MembersInjector(webContentUtilProvider);
  }

  @InjectedFieldSignature("com.soldavex.qrscanner.adapters.QRScannerUrlAdapter.webContentUtil")
  public static void injectWebContentUtil(QRScannerUrlAdapter instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }
}
