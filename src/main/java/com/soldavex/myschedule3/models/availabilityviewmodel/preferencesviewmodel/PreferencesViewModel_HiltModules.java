/*
 * Registers PreferencesViewModel with Hilt under a lazy class key. BindsModule places its assisted
 * Factory into the map Hilt reads when a view model needs extra creation arguments. KeyModule adds
 * the class to the key set that marks it as a Hilt view model.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.preferencesviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreferencesViewModel_HiltModules {
  private PreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreferencesViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(PreferencesViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreferencesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the key's presence in the set is what counts.
      return true;
    }
  }
}
