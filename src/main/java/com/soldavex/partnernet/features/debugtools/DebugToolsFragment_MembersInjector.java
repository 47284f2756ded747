/*
 * Fills a DebugToolsFragment's view-model factory and WebContentUtil fields from two providers
 * stored at construction. create builds the injector, and injectMembers then takes one value from
 * each provider and passes it to the matching static setter. Each setter can also be called on its
 * own to set just one field.
 */
package com.soldavex.partnernet.features.debugtools;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugToolsFragment_MembersInjector implements MembersInjector<DebugToolsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private DebugToolsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
  }

  @Override
  public void injectMembers(DebugToolsFragment instance) {
    // Each injectMembers call asks both providers again, so whether two fragments share an object
    // depends on how those providers are bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
  }

  public static MembersInjector<DebugToolsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    return new DebugToolsFragment_MembersInjector(viewModelFactoryProvider, webContentUtilProvider);
  }

  @InjectedFieldSignature("com.soldavex.partnernet.features.debugtools.DebugToolsFragment.viewModelFactory")
  public static void injectViewModelFactory(DebugToolsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field assignment, so the field must not be private and this class must be in
    // the same package as the fragment.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.soldavex.partnernet.features.debugtools.DebugToolsFragment.webContentUtil")
  public static void injectWebContentUtil(DebugToolsFragment instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }
}
