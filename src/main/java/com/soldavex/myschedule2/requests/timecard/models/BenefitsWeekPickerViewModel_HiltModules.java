/*
 * Registers BenefitsWeekPickerViewModel with Hilt through two Dagger modules. BindsModule binds
 * the view model into the view-model map under its class key. KeyModule contributes true under
 * that same key to the key set, which lists the view models that are available. The outer holder
 * class has a private constructor and is never instantiated.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BenefitsWeekPickerViewModel_HiltModules {
  private BenefitsWeekPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BenefitsWeekPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BenefitsWeekPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BenefitsWeekPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
