/*
 * Registers TimeSheetRequestDetailsViewModel with Hilt's view-model maps through two Dagger
 * modules, both keyed lazily by the view-model class.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimeSheetRequestDetailsViewModel_HiltModules {
  private TimeSheetRequestDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the assisted Factory, not a finished view model, into the assisted map, so a lookup
     * still has to supply a SharedViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TimeSheetRequestDetailsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(TimeSheetRequestDetailsViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value carries no data; the map entry's key is what adds the class to the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TimeSheetRequestDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
