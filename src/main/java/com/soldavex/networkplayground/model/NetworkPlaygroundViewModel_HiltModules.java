/*
 * Registers NetworkPlaygroundViewModel with Hilt's view model maps through two Dagger modules,
 * both keyed by the view model class. BindsModule adds the instance to the HiltViewModelMap map of
 * ViewModel. KeyModule adds a boolean entry to the key set.
 */
package com.soldavex.networkplayground.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NetworkPlaygroundViewModel_HiltModules {
  private NetworkPlaygroundViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NetworkPlaygroundViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NetworkPlaygroundViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NetworkPlaygroundViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, and the entry's key carries the class.
      return true;
    }
  }
}
