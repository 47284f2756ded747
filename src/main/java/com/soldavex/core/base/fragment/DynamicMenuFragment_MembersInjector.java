/*
 * Sets two fields on an existing DynamicMenuFragment: a ViewModelProvider.Factory and a
 * HelpVideoViewModel. injectMembers reads each provider once per call and passes the result to a
 * static setter that assigns the field directly. Unlike the receiver factory above, nothing here
 * constructs the fragment. It must already exist, and its fields stay unset until injectMembers or
 * the setters are called.
 */
package com.soldavex.core.base.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.features.tools.models.HelpVideoViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class DynamicMenuFragment_MembersInjector implements MembersInjector<DynamicMenuFragment> {
  /**
   * Supplies the factory the fragment can use to obtain other view models.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  private DynamicMenuFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpVideoViewModelProvider = helpVideoViewModelProvider;
  }

  public static MembersInjector<DynamicMenuFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider) {
    return new DynamicMenuFragment_MembersInjector(viewModelFactoryProvider, helpVideoViewModelProvider);
  }

  @Override
  public void injectMembers(DynamicMenuFragment instance) {
    // The factory is written before the help video view model.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelpVideoViewModel(instance, helpVideoViewModelProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.core.base.fragment.DynamicMenuFragment.viewModelFactory")
  public static void injectViewModelFactory(DynamicMenuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The HelpVideoViewModel is taken straight from its provider and assigned as a field. It does
   * not go through the injected ViewModelProvider.Factory.
   */
  @InjectedFieldSignature("com.soldavex.core.base.fragment.DynamicMenuFragment.helpVideoViewModel")
  public static void injectHelpVideoViewModel(DynamicMenuFragment instance,
      HelpVideoViewModel helpVideoViewModel) {
    instance.helpVideoViewModel = helpVideoViewModel;
  }
}
