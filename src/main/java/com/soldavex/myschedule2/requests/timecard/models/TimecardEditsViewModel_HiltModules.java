/*
 * Hooks TimecardEditsViewModel into Hilt's view-model maps. BindsModule binds the injected
 * instance as a ViewModel under a lazy class key, and KeyModule puts the same key into the key-set
 * map with a true value.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimecardEditsViewModel_HiltModules {
  private TimecardEditsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TimecardEditsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TimecardEditsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TimecardEditsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker; the key itself is what the key set records.
      return true;
    }
  }
}
