/*
 * Fills three fields of an AppInformationFragment that already exists: a WebContentUtil, a
 * ViewModelProvider.Factory and an ExceptionHandler. create stores one provider per field.
 * injectMembers then pulls a value from each provider and hands it to the matching static inject
 * method, which assigns the field directly.
 */
package com.soldavex.appinformation.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * The assignments write the fragment's fields directly, so those fields must be accessible from
 * this package and cannot be private.
 */
public final class AppInformationFragment_MembersInjector implements MembersInjector<AppInformationFragment> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private AppInformationFragment_MembersInjector(Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<AppInformationFragment> create(
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new AppInformationFragment_MembersInjector(webContentUtilProvider, viewModelFactoryProvider, exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(AppInformationFragment instance) {
    // Fields are set in the order web content helper, view model factory, exception handler. A
    // value is drawn from each provider on every call and overwrites whatever the fragment held
    // before.
    injectWebContentUtil(instance, webContentUtilProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter targets. Each static
   * setter can also be called on its own to set just that one field.
   */
  @InjectedFieldSignature("com.soldavex.appinformation.view.AppInformationFragment.webContentUtil")
  public static void injectWebContentUtil(AppInformationFragment instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }

  @InjectedFieldSignature("com.soldavex.appinformation.view.AppInformationFragment.viewModelFactory")
  public static void injectViewModelFactory(AppInformationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.soldavex.appinformation.view.AppInformationFragment.exceptionHandler")
  public static void injectExceptionHandler(AppInformationFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
