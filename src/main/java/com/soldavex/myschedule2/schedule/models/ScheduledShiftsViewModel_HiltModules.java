/*
 * Registers ScheduledShiftsViewModel with Hilt's view model map. BindsModule binds the concrete
 * class as a ViewModel entry keyed lazily by its class. KeyModule puts true under the same key
 * into the key set, so the class is recognised as a Hilt view model.
 */
package com.soldavex.myschedule2.schedule.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScheduledShiftsViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private ScheduledShiftsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScheduledShiftsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduledShiftsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScheduledShiftsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; only the presence of the key matters.
      return true;
    }
  }
}
