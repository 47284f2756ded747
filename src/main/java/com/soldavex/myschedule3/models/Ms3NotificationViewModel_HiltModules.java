/*
 * Registers Ms3NotificationViewModel with Hilt's view model maps. BindsModule adds the instance,
 * keyed by its class, to the map Hilt draws view models from. KeyModule adds the same class key to
 * the key set that marks it as a Hilt view model.
 */
package com.soldavex.myschedule3.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Ms3NotificationViewModel_HiltModules {
  private Ms3NotificationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Ms3NotificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Ms3NotificationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Ms3NotificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
