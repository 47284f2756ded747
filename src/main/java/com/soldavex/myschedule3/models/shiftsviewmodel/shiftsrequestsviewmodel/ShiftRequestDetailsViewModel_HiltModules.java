/*
 * Declares two Dagger modules that register ShiftRequestDetailsViewModel with Hilt's view model
 * maps, each entry keyed lazily by the view model class.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShiftRequestDetailsViewModel_HiltModules {
  private ShiftRequestDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the assisted Factory into the assisted view model map under the class key, so a lookup
     * yields a factory that still needs a SharedViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShiftRequestDetailsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ShiftRequestDetailsViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to Hilt's key set. The value true only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ShiftRequestDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
