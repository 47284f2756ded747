/*
 * Registers ShiftDetailsViewModel with Hilt under one lazy class key in two maps. BindsModule
 * links the class to its assisted Factory, and KeyModule adds it to the key set.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShiftDetailsViewModel_HiltModules {
  private ShiftDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShiftDetailsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ShiftDetailsViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShiftDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters to the key set; the value is a fixed marker.
      return true;
    }
  }
}
