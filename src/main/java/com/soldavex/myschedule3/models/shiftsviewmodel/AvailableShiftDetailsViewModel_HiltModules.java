/*
 * Registers AvailableShiftDetailsViewModel with Hilt under its class key. BindsModule puts the
 * assisted Factory, not a view model, into the assisted map, since each instance needs a
 * SharedViewModel at creation. KeyModule adds the class to the key set, so Hilt knows it may
 * create this view model.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvailableShiftDetailsViewModel_HiltModules {
  private AvailableShiftDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Returns Object because the map stores the factory itself; whoever reads the entry has to
     * cast it back to AvailableShiftDetailsViewModel.Factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AvailableShiftDetailsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(AvailableShiftDetailsViewModel.Factory factory);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvailableShiftDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
