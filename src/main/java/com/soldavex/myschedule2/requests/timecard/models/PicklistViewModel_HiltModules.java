/*
 * Registers PicklistViewModel with Hilt through two Dagger modules that share one lazy class key.
 * BindsModule places the injected instance, typed as ViewModel, into the view-model map, and
 * KeyModule adds the same key to the key-set map.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PicklistViewModel_HiltModules {
  private PicklistViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PicklistViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PicklistViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PicklistViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set counts; the returned value is a marker.
      return true;
    }
  }
}
