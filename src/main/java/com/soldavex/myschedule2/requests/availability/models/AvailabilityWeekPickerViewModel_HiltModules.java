/*
 * Registers AvailabilityWeekPickerViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the view model's class key to the view model, typed as ViewModel. KeyModule
 * puts the same class key into the key set with the value true, so only the key's presence carries
 * meaning.
 */
package com.soldavex.myschedule2.requests.availability.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvailabilityWeekPickerViewModel_HiltModules {
  private AvailabilityWeekPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AvailabilityWeekPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AvailabilityWeekPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvailabilityWeekPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
