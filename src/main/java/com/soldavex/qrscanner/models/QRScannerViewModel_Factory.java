/*
 * Builds QRScannerViewModel objects from two providers. get pulls one SharedPrefsUtil and one
 * ViewModelLoadingUtil from their providers and passes them, in that order, to newInstance, which
 * calls the constructor. create wires the providers in, and newInstance can also be called
 * directly with ready values.
 */
package com.soldavex.qrscanner.models;

import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.core.utils.ViewModelLoadingUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QRScannerViewModel_Factory implements Factory<QRScannerViewModel> {
  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  private QRScannerViewModel_Factory(Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.loadingUtilProvider = loadingUtilProvider;
  }

  @Override
  public QRScannerViewModel get() {
    // Both providers are asked on each get, so each call returns a new view model built from
    // whatever they return then.
    return newInstance(sharedPrefsUtilProvider.get(), loadingUtilProvider.get());
  }

  public static QRScannerViewModel_Factory create(
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    return new QRScannerViewModel_Factory(sharedPrefsUtilProvider, loadingUtilProvider);
  }

  public static QRScannerViewModel newInstance(SharedPrefsUtil sharedPrefsUtil,
      ViewModelLoadingUtil loadingUtil) {
    return new QRScannerViewModel(sharedPrefsUtil, loadingUtil);
  }
}
