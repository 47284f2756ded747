/*
 * Registers MSM2LocationViewModel with Hilt's view model lookup through two map contributions that
 * share one lazy class key. One maps the key to the view model binding, and the other maps it to a
 * true flag.
 */
package com.soldavex.msm2.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MSM2LocationViewModel_HiltModules {
  private MSM2LocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction code of its own. The map value comes from the existing binding
     * for MSM2LocationViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MSM2LocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MSM2LocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MSM2LocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
