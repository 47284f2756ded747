/*
 * Fills the injected fields of an existing MySuppliesFragment instance. create captures three
 * providers, and injectMembers resolves each one and assigns it to the fragment. The view model
 * factory and the help video view model are set through static helpers of
 * DynamicMenuFragment_MembersInjector. The exception handler is set through this class's own
 * helper. The fields are set after the fragment is constructed, not passed to its constructor.
 */
package com.soldavex.mysupplies.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.base.fragment.DynamicMenuFragment_MembersInjector;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.features.tools.models.HelpVideoViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MySuppliesFragment_MembersInjector implements MembersInjector<MySuppliesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private MySuppliesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpVideoViewModelProvider = helpVideoViewModelProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<MySuppliesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new MySuppliesFragment_MembersInjector(viewModelFactoryProvider, helpVideoViewModelProvider, exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(MySuppliesFragment instance) {
    // The three assignments happen in this fixed order, and each provider is asked once per
    // injectMembers call.
    DynamicMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DynamicMenuFragment_MembersInjector.injectHelpVideoViewModel(instance, helpVideoViewModelProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  /**
   * The field is assigned directly, so exceptionHandler must be visible from this package. The
   * annotation records which field this method sets.
   */
  @InjectedFieldSignature("com.soldavex.mysupplies.view.MySuppliesFragment.exceptionHandler")
  public static void injectExceptionHandler(MySuppliesFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
