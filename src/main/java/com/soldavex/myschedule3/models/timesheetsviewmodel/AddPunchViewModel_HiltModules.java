/*
 * Declares two Dagger modules that register AddPunchViewModel with Hilt's view model lookup.
 * BindsModule puts the assisted AddPunchViewModel.Factory into the assisted-factory map under the
 * class key. KeyModule adds the value true under that same class key to the key set map.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddPunchViewModel_HiltModules {
  private AddPunchViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddPunchViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(AddPunchViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPunchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
