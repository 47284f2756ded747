/*
 * Registers BidsViewModel with Hilt's view-model lookup. BindsModule puts the instance binding
 * into the map under the class key, and KeyModule adds that same key to the key set.
 */
package com.soldavex.myschedule2.bids.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BidsViewModel_HiltModules {
  private BidsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BidsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BidsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BidsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed marker; the key carries the information.
      return true;
    }
  }
}
