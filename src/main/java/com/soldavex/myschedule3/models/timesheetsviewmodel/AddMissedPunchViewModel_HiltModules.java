/*
 * Registers AddMissedPunchViewModel with Hilt through two modules keyed by the class via
 * LazyClassKey: one holds the assisted factory, the other the key-set entry.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddMissedPunchViewModel_HiltModules {
  private AddMissedPunchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The Factory is the map value because building the view model needs a SharedViewModel
     * supplied at creation time.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddMissedPunchViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(AddMissedPunchViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddMissedPunchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
