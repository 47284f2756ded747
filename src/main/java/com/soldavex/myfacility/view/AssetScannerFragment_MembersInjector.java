/*
 * Dagger members injector that fills the injected fields of AssetScannerFragment from four
 * providers held since create. Each injectMembers call asks every provider for a value at that
 * moment and writes it into the fragment: first the two fields declared on the DynamicMenuFragment
 * base, through that base's own injector, then the repository and the exception handler. The
 * static inject methods each write one field and can be used on their own.
 */
package com.soldavex.myfacility.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.base.fragment.DynamicMenuFragment_MembersInjector;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.features.myfacility.repository.MyFacilityRepository;
import com.soldavex.core.features.tools.models.HelpVideoViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class AssetScannerFragment_MembersInjector implements MembersInjector<AssetScannerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  private final Provider<MyFacilityRepository> repositoryProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private AssetScannerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<MyFacilityRepository> repositoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpVideoViewModelProvider = helpVideoViewModelProvider;
    this.repositoryProvider = repositoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<AssetScannerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HelpVideoViewModel> helpVideoViewModelProvider,
      Provider<MyFacilityRepository> repositoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new AssetScannerFragment_MembersInjector(viewModelFactoryProvider, helpVideoViewModelProvider, repositoryProvider, exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(AssetScannerFragment instance) {
    // Base-class fields are filled through the base injector, so this class writes only fields
    // declared on AssetScannerFragment itself.
    DynamicMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DynamicMenuFragment_MembersInjector.injectHelpVideoViewModel(instance, helpVideoViewModelProvider.get());
    // get runs on every injection, so whether fragments share a repository instance depends on how
    // the provider is bound.
    injectRepository(instance, repositoryProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myfacility.view.AssetScannerFragment.repository")
  public static void injectRepository(AssetScannerFragment instance,
      MyFacilityRepository repository) {
    // Assigns the field directly, so the field cannot be private; the annotation records which
    // field this method fills.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.soldavex.myfacility.view.AssetScannerFragment.exceptionHandler")
  public static void injectExceptionHandler(AssetScannerFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
