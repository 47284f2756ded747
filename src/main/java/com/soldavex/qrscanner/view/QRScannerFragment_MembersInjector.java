/*
 * Fills the dependency fields of a QRScannerFragment from the six providers it receives at
 * construction. injectMembers first sets the view model factory and the help video view model
 * through DynamicMenuFragment_MembersInjector's helpers. It then sets the four fields named on
 * QRScannerFragment, each through a static helper here that writes one field directly. These
 * static helpers can also be called alone to set a single field.
 */
package com.soldavex.qrscanner.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.base.fragment.DynamicMenuFragment_MembersInjector;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.features.tools.models.HelpVideoViewModel;
import com.soldavex.core.utils.DeepLinkUtil;
import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class QRScannerFragment_MembersInjector implements MembersInjector<QRScannerFragment> {
  /**
   * The first two providers feed fields that are set through DynamicMenuFragment_MembersInjector,
   * not through helpers in this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<DeepLinkUtil> deepLinkUtilProvider;

  private QRScannerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<DeepLinkUtil> deepLinkUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpVideoViewModelProvider = helpVideoViewModelProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.deepLinkUtilProvider = deepLinkUtilProvider;
  }

  @Override
  public void injectMembers(QRScannerFragment instance) {
    // The two fields handled by DynamicMenuFragment_MembersInjector are set before the four named
    // on this fragment. Each provider is asked once per call, so every injectMembers call sets all
    // six fields to whatever the providers return at that moment.
    DynamicMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DynamicMenuFragment_MembersInjector.injectHelpVideoViewModel(instance, helpVideoViewModelProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
    injectDeepLinkUtil(instance, deepLinkUtilProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers hold only the injectMembers entry
   * point and reach single fields through the static helpers.
   */
  public static MembersInjector<QRScannerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<DeepLinkUtil> deepLinkUtilProvider) {
    return new QRScannerFragment_MembersInjector(viewModelFactoryProvider, helpVideoViewModelProvider, exceptionHandlerProvider, analyticsRepositoryProvider, webContentUtilProvider, deepLinkUtilProvider);
  }

  /**
   * Writes the field with no null check, so a null argument leaves exceptionHandler null.
   */
  @InjectedFieldSignature("com.soldavex.qrscanner.view.QRScannerFragment.exceptionHandler")
  public static void injectExceptionHandler(QRScannerFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.qrscanner.view.QRScannerFragment.analyticsRepository")
  public static void injectAnalyticsRepository(QRScannerFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.qrscanner.view.QRScannerFragment.webContentUtil")
  public static void injectWebContentUtil(QRScannerFragment instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }

  /**
   * Like the other helpers, this assigns directly to the field, which must therefore be accessible
   * from this class rather than private.
   */
  @InjectedFieldSignature("com.soldavex.qrscanner.view.QRScannerFragment.deepLinkUtil")
  public static void injectDeepLinkUtil(QRScannerFragment instance, DeepLinkUtil deepLinkUtil) {
    instance.deepLinkUtil = deepLinkUtil;
  }
}
