/*
 * Makes TimeOffRequestsViewModel injectable through Hilt's view-model map. BindsModule binds the
 * constructed instance as a ViewModel under a lazy class key. KeyModule contributes that same key,
 * mapped to true, to the key set Hilt checks when it resolves view models.
 */
package com.soldavex.myschedule2.requests.timeoff.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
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
    @HiltViewModelMap
    public abstract ViewModel binds(
        TimeOffRequestsViewModel timeOffRequestsViewModel);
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
      return true;
    }
  }
}
