/*
 * Builds MyProductsSearchViewModel instances for Dagger from saved state and a shared-preferences
 * helper. create() stores a provider for each, and every get() pulls one value from each and
 * passes them to newInstance(), which calls the constructor.
 */
package com.soldavex.myproducts.models;

import androidx.lifecycle.SavedStateHandle;

import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProductsSearchViewModel_Factory implements Factory<MyProductsSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private MyProductsSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
  }

  @Override
  public MyProductsSearchViewModel get() {
    // The saved-state provider is asked before the preferences provider, and each call builds a
    // new view model.
    return newInstance(savedStateHandleProvider.get(), sharedPrefsUtilProvider.get());
  }

  public static MyProductsSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    return new MyProductsSearchViewModel_Factory(savedStateHandleProvider, sharedPrefsUtilProvider);
  }

  /**
   * Constructs the view model directly from ready objects, without providers.
   */
  public static MyProductsSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      SharedPrefsUtil sharedPrefsUtil) {
    return new MyProductsSearchViewModel(savedStateHandle, sharedPrefsUtil);
  }
}
