/*
 * Exposes MSM2ShiftDetailsViewModel to Hilt's view model lookup through two map entries sharing
 * one lazy class key. One entry holds the view model binding and the other holds a true flag.
 */
package com.soldavex.msm2.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MSM2ShiftDetailsViewModel_HiltModules {
  private MSM2ShiftDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds writes no construction code. The map value comes from the existing
     * MSM2ShiftDetailsViewModel binding, cast up to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MSM2ShiftDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MSM2ShiftDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MSM2ShiftDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
