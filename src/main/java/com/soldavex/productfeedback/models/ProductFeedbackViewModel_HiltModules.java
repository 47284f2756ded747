/*
 * Registers ProductFeedbackViewModel in Hilt's view model maps. BindsModule maps the class key to
 * the view model binding, and KeyModule adds the same class key with the value true to the key
 * set. Both entries use the same LazyClassKey.
 */
package com.soldavex.productfeedback.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of {@link dagger.Module} for the {@link ProductFeedbackViewModel} {@link androidx.lifecycle.ViewModel}
 */
public final class ProductFeedbackViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductFeedbackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductFeedbackViewModel libraryClass);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductFeedbackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  private ProductFeedbackViewModel_HiltModules() {
  }
}
