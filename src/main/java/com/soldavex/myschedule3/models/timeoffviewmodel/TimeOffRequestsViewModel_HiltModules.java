/*
 * Registers TimeOffRequestsViewModel with Hilt's view model lookup through two map entries keyed
 * by the class. BindsModule puts the assisted Factory into the assisted map so a SharedViewModel
 * can be supplied when the view model is created. KeyModule adds a key-set entry that marks the
 * class as a known view model.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimeOffRequestsViewModel_HiltModules {
  private TimeOffRequestsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TimeOffRequestsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(TimeOffRequestsViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TimeOffRequestsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker: the class key carries the information, and true is
      // the same for every entry.
      return true;
    }
  }
}
