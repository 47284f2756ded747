/*
 * Registers TimeSheetsRequestsViewModel with Hilt's view-model maps through two Dagger modules,
 * both keyed lazily by the view-model class.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimeSheetsRequestsViewModel_HiltModules {
  private TimeSheetsRequestsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the assisted Factory into the assisted map, so a lookup yields a factory that still
     * needs a SharedViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TimeSheetsRequestsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(TimeSheetsRequestsViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is not read for data; the entry's key places the class in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TimeSheetsRequestsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
