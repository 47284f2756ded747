/*
 * Makes MSM2PartnerDetailsViewModel available to Hilt's view model lookup. It does this by
 * contributing to two maps under the same lazy class key: one entry holds the view model binding
 * and the other holds a true flag.
 */
package com.soldavex.msm2.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MSM2PartnerDetailsViewModel_HiltModules {
  private MSM2PartnerDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only routes the existing MSM2PartnerDetailsViewModel binding into the map as a
     * ViewModel. It writes no creation logic.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MSM2PartnerDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MSM2PartnerDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MSM2PartnerDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
