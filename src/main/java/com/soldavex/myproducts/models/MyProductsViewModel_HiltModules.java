/*
 * Registers MyProductsViewModel with Hilt's ViewModel maps under its class key. BindsModule maps
 * that key to the ViewModel instance, and KeyModule adds the same key to the key set; the outer
 * class only nests the two and cannot be instantiated.
 */
package com.soldavex.myproducts.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyProductsViewModel_HiltModules {
  private MyProductsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body to run: it only exposes the concrete type as ViewModel under
     * its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyProductsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyProductsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here; the constant true just marks membership.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyProductsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
