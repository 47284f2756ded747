/*
 * Registers NewTimecardEditViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps the view model's class key to the instance, exposed as a ViewModel. KeyModule
 * puts true under that same key in the key set. The enclosing class has a private constructor and
 * only groups the modules.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewTimecardEditViewModel_HiltModules {
  private NewTimecardEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewTimecardEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewTimecardEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewTimecardEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
