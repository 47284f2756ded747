/*
 * Registers MyProductsLocationViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule exposes the view model as a ViewModel keyed by its class, and KeyModule adds the
 * same class key to the view model key set.
 */
package com.soldavex.myproducts.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyProductsLocationViewModel_HiltModules {
  private MyProductsLocationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyProductsLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyProductsLocationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyProductsLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Every call returns true, so each key set entry for this class carries the same value.
      return true;
    }
  }
}
