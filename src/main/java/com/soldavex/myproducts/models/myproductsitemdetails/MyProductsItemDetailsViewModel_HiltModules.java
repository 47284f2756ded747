/*
 * Registers MyProductsItemDetailsViewModel with Hilt. BindsModule puts the instance into the
 * ViewModel map under its class key, and KeyModule records that key in the key set; the outer
 * class merely nests them.
 */
package com.soldavex.myproducts.models.myproductsitemdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyProductsItemDetailsViewModel_HiltModules {
  private MyProductsItemDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: it declares the type mapping to ViewModel and has no body to execute.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyProductsItemDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyProductsItemDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is a marker; only the key is significant.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyProductsItemDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
