/*
 * Sets the viewModelFactory field on an HEBDatePickerDialog that already exists. create wraps a
 * provider of the factory. injectMembers asks that provider for one factory on each call and
 * passes it to the static setter, which other injection code may also call directly.
 */
package com.soldavex.core.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HEBDatePickerDialog_MembersInjector implements MembersInjector<HEBDatePickerDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private HEBDatePickerDialog_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HEBDatePickerDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HEBDatePickerDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HEBDatePickerDialog instance) {
    // The provider's get() runs once per injected dialog, so the injection is only as shared as
    // the provider makes it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.core.ui.HEBDatePickerDialog.viewModelFactory")
  public static void injectViewModelFactory(HEBDatePickerDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the field must stay visible to this package, and it is
    // filled only after the dialog's constructor has finished.
    instance.viewModelFactory = viewModelFactory;
  }
}
