/*
 * Registers MyProductsItemDetailsComposeViewModel with Hilt under its class key through two
 * modules. BindsModule supplies the instance for the ViewModel map, and KeyModule adds the key to
 * the key set. The constructors of both modules and of the outer holder are private.
 */
package com.soldavex.myproducts.models.myproductsitemdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyProductsItemDetailsComposeViewModel_HiltModules {
  private MyProductsItemDetailsComposeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the concrete type to ViewModel; no construction code runs here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyProductsItemDetailsComposeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyProductsItemDetailsComposeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only flags membership in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyProductsItemDetailsComposeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
