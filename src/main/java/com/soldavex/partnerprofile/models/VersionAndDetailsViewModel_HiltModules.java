/*
 * Registers VersionAndDetailsViewModel with Hilt's ViewModel maps under a lazy class key.
 * KeyModule adds the key to the key set, and BindsModule maps that same key to the ViewModel
 * instance.
 */
package com.soldavex.partnerprofile.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VersionAndDetailsViewModel_HiltModules {
  private VersionAndDetailsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(VersionAndDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant, so this entry carries nothing beyond its key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(VersionAndDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VersionAndDetailsViewModel vm);
  }
}
