/*
 * Registers AvailableShiftsViewModel with Hilt in two maps keyed by the same lazy class key.
 * BindsModule maps the class to its assisted Factory, and KeyModule adds the class to the key set.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvailableShiftsViewModel_HiltModules {
  private AvailableShiftsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AvailableShiftsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(AvailableShiftsViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvailableShiftsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no information; the map entry's key is what marks the class as present.
      return true;
    }
  }
}
