/*
 * Declares the Dagger modules that register SubmitPunchViewModel with Hilt. BindsModule binds
 * SubmitPunchViewModel.Factory into the assisted view model map under the class key. KeyModule
 * puts true under that same class key into the key set map, so the class is listed as a
 * Hilt-injected view model.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubmitPunchViewModel_HiltModules {
  private SubmitPunchViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubmitPunchViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(SubmitPunchViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubmitPunchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
