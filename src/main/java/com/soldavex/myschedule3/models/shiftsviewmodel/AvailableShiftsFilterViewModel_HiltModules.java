/*
 * Registers AvailableShiftsFilterViewModel with Hilt under its class key. BindsModule places the
 * assisted Factory into the assisted map, because the view model needs a SharedViewModel when it
 * is created. KeyModule adds the class to the key set so Hilt will create it.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvailableShiftsFilterViewModel_HiltModules {
  private AvailableShiftsFilterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Returns Object because the map holds the factory itself; whoever reads the entry casts it
     * back to AvailableShiftsFilterViewModel.Factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AvailableShiftsFilterViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(AvailableShiftsFilterViewModel.Factory factory);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvailableShiftsFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
