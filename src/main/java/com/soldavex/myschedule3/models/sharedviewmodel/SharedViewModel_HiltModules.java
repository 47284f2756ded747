/*
 * Registers SharedViewModel with Hilt's view model lookup, keyed by its class. BindsModule puts
 * the view model itself into the map. KeyModule adds the same class key to the key set Hilt checks
 * to learn which classes it can create.
 */
package com.soldavex.myschedule3.models.sharedviewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SharedViewModel_HiltModules {
  private SharedViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SharedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no data; only the presence of the class key in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
