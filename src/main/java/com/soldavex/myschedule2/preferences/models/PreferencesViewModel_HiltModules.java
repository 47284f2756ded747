/*
 * Registers PreferencesViewModel with Hilt's view model map through two Dagger modules. One binds
 * the instance under its class key, and the other adds that same key to the key set with a
 * constant true value.
 */
package com.soldavex.myschedule2.preferences.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@link PreferencesViewModel} into the {@link ViewModel} map.
 */
public final class PreferencesViewModel_HiltModules  {
  private PreferencesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PreferencesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PreferencesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PreferencesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's key carries meaning here; the value is a fixed true.
      return true;
    }
  }
}
