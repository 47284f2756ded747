/*
 * Registers AvailabilityViewModel with Hilt. BindsModule puts its AvailabilityViewModel.Factory
 * into the assisted view model map keyed by class. KeyModule adds the class to the key set so that
 * Hilt recognizes it as a view model.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvailabilityViewModel_HiltModules {
  private AvailabilityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The bound value is the factory, not the view model, because creating the view model needs a
     * SharedViewModel supplied at runtime.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AvailabilityViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(AvailabilityViewModel.Factory factory);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvailabilityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
