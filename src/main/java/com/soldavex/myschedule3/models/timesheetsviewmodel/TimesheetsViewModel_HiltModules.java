/*
 * Declares two modules that register TimesheetsViewModel under one class key. KeyModule puts true
 * into the HiltViewModelMap.KeySet map, and BindsModule puts the assisted
 * TimesheetsViewModel.Factory into the HiltViewModelAssistedMap.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimesheetsViewModel_HiltModules {
  private TimesheetsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TimesheetsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same LazyClassKey as KeyModule.provide, so both maps hold an entry under one
     * TimesheetsViewModel key. Changing one key without the other splits them.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TimesheetsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(TimesheetsViewModel.Factory viewModel);
  }
}
