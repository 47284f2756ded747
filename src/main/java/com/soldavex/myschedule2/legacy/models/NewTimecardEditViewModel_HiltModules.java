/*
 * Registers NewTimecardEditViewModel under a lazy class key in two Hilt view-model maps.
 * BindsModule maps the key to the view model itself, typed as ViewModel. KeyModule puts a true
 * entry under the same key into the key-set map. Private constructors stop the outer holder and
 * both modules from being instantiated.
 */
package com.soldavex.myschedule2.legacy.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewTimecardEditViewModel_HiltModules {
  private NewTimecardEditViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: the binding only exposes the injected view model as its ViewModel
     * supertype.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewTimecardEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewTimecardEditViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewTimecardEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the entry's key is what identifies the view model.
      return true;
    }
  }
}
