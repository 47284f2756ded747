/*
 * Registers MyPreferencesViewModel with Hilt's view-model map through two Dagger modules sharing
 * one lazy class key. BindsModule maps that key to the view model itself, while KeyModule puts the
 * same key into the key set.
 */
package com.soldavex.partnerprofile.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyPreferencesViewModel_HiltModules {
  private MyPreferencesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(
        com.soldavex.partnerprofile.models.MyPreferencesViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(MyPreferencesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(
        com.soldavex.partnerprofile.models.MyPreferencesViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value is only a marker; the key under which it is stored is what matters.
      return true;
    }
  }
}
