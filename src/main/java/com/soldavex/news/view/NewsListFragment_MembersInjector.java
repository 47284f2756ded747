/*
 * Fills the three injected fields of a NewsListFragment from Dagger providers. create wraps the
 * providers in an injector. injectMembers then takes one value from each provider and passes it to
 * the matching static setter, which assigns the fragment field directly. The static setters can
 * also be called on their own to set a single field without going through the providers.
 */
package com.soldavex.news.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  /**
   * The providers are stored, not their values, so each injectMembers call asks every provider
   * again, once per fragment injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private NewsListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.webContentUtilProvider = webContentUtilProvider;
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    return new NewsListFragment_MembersInjector(viewModelFactoryProvider, exceptionHandlerProvider, webContentUtilProvider);
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // Fields are set in a fixed order: factory, exception handler, then web content utility. If a
    // provider throws, the fields after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
  }

  /**
   * The annotation records which fragment field this setter writes, as a fully qualified name.
   */
  @InjectedFieldSignature("com.soldavex.news.view.NewsListFragment.viewModelFactory")
  public static void injectViewModelFactory(NewsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so the field must stay non-private and visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.soldavex.news.view.NewsListFragment.exceptionHandler")
  public static void injectExceptionHandler(NewsListFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.news.view.NewsListFragment.webContentUtil")
  public static void injectWebContentUtil(NewsListFragment instance, WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }
}
