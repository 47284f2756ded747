/*
 * Declares two Dagger modules that register ShiftsRequestsViewModel with Hilt's view model maps,
 * each entry keyed lazily by the view model class.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShiftsRequestsViewModel_HiltModules {
  private ShiftsRequestsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the assisted Factory into the assisted view model map under the class key, so a lookup
     * yields a factory that still needs a SharedViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShiftsRequestsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ShiftsRequestsViewModel.Factory factory);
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
    @LazyClassKey(ShiftsRequestsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
