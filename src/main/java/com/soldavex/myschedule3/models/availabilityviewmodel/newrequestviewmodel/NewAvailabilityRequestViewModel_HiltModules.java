/*
 * Registers NewAvailabilityRequestViewModel with Hilt's view model maps under a lazy class key.
 * BindsModule puts the assisted Factory into the map Hilt reads for view models that need extra
 * creation arguments. KeyModule adds the class to the key set that marks it as a Hilt view model.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.newrequestviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewAvailabilityRequestViewModel_HiltModules {
  private NewAvailabilityRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewAvailabilityRequestViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(NewAvailabilityRequestViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewAvailabilityRequestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present in the set.
      return true;
    }
  }
}
