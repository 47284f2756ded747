/*
 * Registers ShiftsViewModel with Hilt under one lazy class key in two maps. BindsModule ties the
 * class to its assisted Factory, and KeyModule adds it to the key set.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShiftsViewModel_HiltModules {
  private ShiftsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShiftsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ShiftsViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShiftsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed marker; the presence of the key is what counts.
      return true;
    }
  }
}
