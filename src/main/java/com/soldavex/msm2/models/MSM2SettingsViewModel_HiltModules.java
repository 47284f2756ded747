/*
 * Registers MSM2SettingsViewModel with Hilt's view model lookup using two map contributions under
 * the same lazy class key. One maps the key to the view model binding, and the other maps it to a
 * true flag.
 */
package com.soldavex.msm2.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MSM2SettingsViewModel_HiltModules {
  private MSM2SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds reuses the existing MSM2SettingsViewModel binding as the ViewModel map value and adds
     * no creation code.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MSM2SettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MSM2SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MSM2SettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
