/*
 * Registers RequestsViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule enters the view model into a map keyed by its class. KeyModule adds the same class
 * key to a key set, with the value true. The private constructor keeps the holder class from being
 * instantiated.
 */
package com.soldavex.myschedule2.requests.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestsViewModel_HiltModules {
  private RequestsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RequestsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RequestsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RequestsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
