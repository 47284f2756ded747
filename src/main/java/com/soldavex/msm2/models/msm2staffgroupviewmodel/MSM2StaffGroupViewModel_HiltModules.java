/*
 * Registers MSM2StaffGroupViewModel with Hilt's view model lookup. BindsModule exposes it as a
 * ViewModel in a class-keyed map, and KeyModule adds a true marker under the same key, so the set
 * of known view models can be listed without constructing any.
 */
package com.soldavex.msm2.models.msm2staffgroupviewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MSM2StaffGroupViewModel_HiltModules {
  private MSM2StaffGroupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MSM2StaffGroupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MSM2StaffGroupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MSM2StaffGroupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
