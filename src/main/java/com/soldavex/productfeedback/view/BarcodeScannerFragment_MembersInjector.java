/*
 * Fills the injected fields of a BarcodeScannerFragment. injectMembers pulls a
 * ViewModelProvider.Factory and a HelpVideoViewModel and writes them through
 * DynamicMenuFragment_MembersInjector's static setters. It then sets the fragment's own
 * productFeedbackEntryRepository field. create stores the three providers and resolves none of
 * them until injection runs.
 */
package com.soldavex.productfeedback.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.base.fragment.DynamicMenuFragment_MembersInjector;
import com.soldavex.core.features.tools.models.HelpVideoViewModel;
import com.soldavex.productfeedback.repository.ProductFeedbackEntryRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BarcodeScannerFragment_MembersInjector implements MembersInjector<BarcodeScannerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  private final Provider<ProductFeedbackEntryRepository> productFeedbackEntryRepositoryProvider;

  private BarcodeScannerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ProductFeedbackEntryRepository> productFeedbackEntryRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpVideoViewModelProvider = helpVideoViewModelProvider;
    this.productFeedbackEntryRepositoryProvider = productFeedbackEntryRepositoryProvider;
  }

  public static MembersInjector<BarcodeScannerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<ProductFeedbackEntryRepository> productFeedbackEntryRepositoryProvider) {
    return new BarcodeScannerFragment_MembersInjector(viewModelFactoryProvider, helpVideoViewModelProvider, productFeedbackEntryRepositoryProvider);
  }

  // Each call fetches fresh values from all three providers, so injecting twice overwrites the
  // fields with whatever the providers return then.
  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    // These two values go through DynamicMenuFragment_MembersInjector's setters, which accept this
    // fragment, so that field-writing logic lives in one place. They are set before the fragment's
    // own field.
    DynamicMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DynamicMenuFragment_MembersInjector.injectHelpVideoViewModel(instance, helpVideoViewModelProvider.get());
    injectProductFeedbackEntryRepository(instance, productFeedbackEntryRepositoryProvider.get());
  }

  // Writes the field directly, so the field must stay non-private and reachable from this package.
  // The annotation records the field's full name for Dagger.
  @InjectedFieldSignature("com.soldavex.productfeedback.view.BarcodeScannerFragment.productFeedbackEntryRepository")
  public static void injectProductFeedbackEntryRepository(
      BarcodeScannerFragment instance,
      ProductFeedbackEntryRepository productFeedbackEntryRepository) {
    instance.productFeedbackEntryRepository = productFeedbackEntryRepository;
  }
}
