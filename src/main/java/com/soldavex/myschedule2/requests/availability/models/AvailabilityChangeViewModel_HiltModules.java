/*
 * Registers AvailabilityChangeViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the view model, typed as ViewModel. KeyModule adds the same
 * class key to the key set with the value true, which serves only as a marker that the key exists.
 */
package com.soldavex.myschedule2.requests.availability.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvailabilityChangeViewModel_HiltModules {
  private AvailabilityChangeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AvailabilityChangeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AvailabilityChangeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvailabilityChangeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
