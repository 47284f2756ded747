/*
 * Registers PicklistViewModel under a lazy class key in two Hilt view-model maps. BindsModule maps
 * the key to the view model as a ViewModel. KeyModule adds a true entry under that key to the
 * key-set map. Private constructors keep the holder and the modules from being created.
 */
package com.soldavex.myschedule2.legacy.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PicklistViewModel_HiltModules {
  private PicklistViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: the method only exposes the injected view model as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PicklistViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PicklistViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PicklistViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the presence of the key is what the entry records.
      return true;
    }
  }
}
