/*
 * Registers NetWorkingLocationsViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the same lazy class key. KeyModule adds a true entry to the key set, marking the class
 * as one Hilt can supply, and BindsModule places its assisted Factory in the assisted map so a
 * SharedViewModel can be passed at creation.
 */
package com.soldavex.myschedule3.models.settingsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetWorkingLocationsViewModel_HiltModules {
  private NetWorkingLocationsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(NetWorkingLocationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(NetWorkingLocationsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(NetWorkingLocationsViewModel.Factory factory);
  }
}
