/*
 * Registers MyTimeOffViewModel with Hilt's view model maps: KeyModule marks the class as a Hilt
 * view model in the key set, and BindsModule exposes it as a ViewModel keyed by its class.
 */
package com.soldavex.core.features.mytimeoff.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyTimeOffViewModel_HiltModules {
  private MyTimeOffViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyTimeOffViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; what counts is that the key is present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyTimeOffViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyTimeOffViewModel vm);
  }
}
