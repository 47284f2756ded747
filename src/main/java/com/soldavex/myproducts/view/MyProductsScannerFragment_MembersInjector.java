/*
 * Fills four fields of a MyProductsScannerFragment. Two of them, the view-model factory and the
 * help-video view model, are set through static setters in DynamicMenuFragment_MembersInjector,
 * which must accept this fragment type. This class's own setters set the exception handler and the
 * analytics repository. create captures one provider for each field, and injectMembers reads each
 * provider once and assigns the results.
 */
package com.soldavex.myproducts.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.base.fragment.DynamicMenuFragment_MembersInjector;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.features.tools.models.HelpVideoViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MyProductsScannerFragment_MembersInjector implements MembersInjector<MyProductsScannerFragment> {
  /**
   * Feeds the ViewModelProvider.Factory that the DynamicMenuFragment setter stores, since no
   * setter in this class writes that value.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private MyProductsScannerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpVideoViewModelProvider = helpVideoViewModelProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static MembersInjector<MyProductsScannerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new MyProductsScannerFragment_MembersInjector(viewModelFactoryProvider, helpVideoViewModelProvider, exceptionHandlerProvider, analyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(MyProductsScannerFragment instance) {
    // The two DynamicMenuFragment setters run before this class's own setters, so the fields
    // shared with that injector are filled first; the providers are read one at a time in this
    // order.
    DynamicMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DynamicMenuFragment_MembersInjector.injectHelpVideoViewModel(instance, helpVideoViewModelProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  /**
   * The field is assigned directly, so MyProductsScannerFragment.exceptionHandler must stay
   * visible to this package.
   */
  @InjectedFieldSignature("com.soldavex.myproducts.view.MyProductsScannerFragment.exceptionHandler")
  public static void injectExceptionHandler(MyProductsScannerFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  /**
   * Same direct assignment for analyticsRepository; the annotation string names the exact field
   * this setter fills.
   */
  @InjectedFieldSignature("com.soldavex.myproducts.view.MyProductsScannerFragment.analyticsRepository")
  public static void injectAnalyticsRepository(MyProductsScannerFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
