/*
 * Exposes MSM2RosterViewModel to Hilt's view model lookup through two map entries under one lazy
 * class key. One entry holds the view model binding and the other holds a true flag.
 */
package com.soldavex.msm2.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MSM2RosterViewModel_HiltModules {
  private MSM2RosterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No construction code lives here. The map value is taken from the existing
     * MSM2RosterViewModel binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MSM2RosterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MSM2RosterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MSM2RosterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
