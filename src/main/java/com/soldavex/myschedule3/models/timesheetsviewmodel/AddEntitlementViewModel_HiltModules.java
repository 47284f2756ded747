/*
 * Registers AddEntitlementViewModel with Hilt through two modules keyed by the class via
 * LazyClassKey: one holds the assisted factory, the other the key-set entry.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddEntitlementViewModel_HiltModules {
  private AddEntitlementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model needs a SharedViewModel at creation, so its Factory, rather than the view
     * model itself, is the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddEntitlementViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(AddEntitlementViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddEntitlementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
