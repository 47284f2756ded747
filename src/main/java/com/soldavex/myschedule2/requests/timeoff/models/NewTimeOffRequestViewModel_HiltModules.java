/*
 * Registers NewTimeOffRequestViewModel with Hilt's view-model map. BindsModule puts the injected
 * instance into the map of ViewModel bindings under a lazy class key. KeyModule adds the same key
 * to the key set with the value true, which marks this view model as one Hilt can inject.
 */
package com.soldavex.myschedule2.requests.timeoff.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewTimeOffRequestViewModel_HiltModules {
  private NewTimeOffRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewTimeOffRequestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        NewTimeOffRequestViewModel newTimeOffRequestViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewTimeOffRequestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
