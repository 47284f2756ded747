/*
 * Dagger members injector that fills the injected fields of MyFacilityFragment from seven
 * providers held since create. Each injectMembers call takes a fresh value from every provider and
 * writes it in a fixed order: the view-model factory and help-video view model, which belong to
 * the DynamicMenuFragment base and go through that base's injector, then the repository, web
 * content, analytics, exception handler and deep-link fields declared on the fragment. The static
 * inject methods each write one field, so each can be called alone to set that field.
 */
package com.soldavex.myfacility.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.base.fragment.DynamicMenuFragment_MembersInjector;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.features.myfacility.repository.MyFacilityRepository;
import com.soldavex.core.features.tools.models.HelpVideoViewModel;
import com.soldavex.core.utils.DeepLinkUtil;
import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MyFacilityFragment_MembersInjector implements MembersInjector<MyFacilityFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  private final Provider<MyFacilityRepository> repositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<DeepLinkUtil> deepLinkUtilProvider;

  private MyFacilityFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<MyFacilityRepository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<DeepLinkUtil> deepLinkUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpVideoViewModelProvider = helpVideoViewModelProvider;
    this.repositoryProvider = repositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.deepLinkUtilProvider = deepLinkUtilProvider;
  }

  /**
   * The argument order here must match the constructor's, since all seven parameters are passed
   * through positionally and two are of the same Provider type only in name.
   */
  public static MembersInjector<MyFacilityFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<MyFacilityRepository> repositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<DeepLinkUtil> deepLinkUtilProvider) {
    return new MyFacilityFragment_MembersInjector(viewModelFactoryProvider, helpVideoViewModelProvider, repositoryProvider, webContentUtilProvider, analyticsRepositoryProvider, exceptionHandlerProvider, deepLinkUtilProvider);
  }

  @Override
  public void injectMembers(MyFacilityFragment instance) {
    // Base-class fields come first, through the base injector, so the fragment-level writes below
    // never touch fields owned by DynamicMenuFragment.
    DynamicMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DynamicMenuFragment_MembersInjector.injectHelpVideoViewModel(instance, helpVideoViewModelProvider.get());
    // Each get is made at injection time, not when the injector is created, so a provider that
    // yields a new object hands this fragment its own instance.
    injectRepository(instance, repositoryProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    // The deep-link helper is the last field written; nothing here reads the injected fields, so
    // this order only fixes when each provider's get runs.
    injectDeepLinkUtil(instance, deepLinkUtilProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myfacility.view.MyFacilityFragment.repository")
  public static void injectRepository(MyFacilityFragment instance,
      MyFacilityRepository repository) {
    // Assigns the field directly, so it must be visible to this class; the annotation names the
    // field this method fills.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.soldavex.myfacility.view.MyFacilityFragment.webContentUtil")
  public static void injectWebContentUtil(MyFacilityFragment instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }

  @InjectedFieldSignature("com.soldavex.myfacility.view.MyFacilityFragment.analyticsRepository")
  public static void injectAnalyticsRepository(MyFacilityFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.myfacility.view.MyFacilityFragment.exceptionHandler")
  public static void injectExceptionHandler(MyFacilityFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.myfacility.view.MyFacilityFragment.deepLinkUtil")
  public static void injectDeepLinkUtil(MyFacilityFragment instance, DeepLinkUtil deepLinkUtil) {
    // Like the other single-field methods, this can be used on its own to set only the deep-link
    // helper on an existing fragment.
    instance.deepLinkUtil = deepLinkUtil;
  }
}
