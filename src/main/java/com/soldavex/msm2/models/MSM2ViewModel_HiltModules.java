/*
 * Registers MSM2ViewModel with Hilt's view model lookup. BindsModule exposes it as a ViewModel in
 * a class-keyed map, and KeyModule adds a true marker under the same key so the key set can be
 * read without building it.
 */
package com.soldavex.msm2.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MSM2ViewModel_HiltModules {
  private MSM2ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MSM2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MSM2ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MSM2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
