/*
 * Holds the Dagger modules that register ReviewRequestViewModel with Hilt. BindsModule binds
 * ReviewRequestViewModel.Factory into the assisted view model map, keyed by the class. KeyModule
 * contributes true under the same class key to the key set map, marking the class as a
 * Hilt-injected view model.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReviewRequestViewModel_HiltModules {
  private ReviewRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReviewRequestViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ReviewRequestViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReviewRequestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
