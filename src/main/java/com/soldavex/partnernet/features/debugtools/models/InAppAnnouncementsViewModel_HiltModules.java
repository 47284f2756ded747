/*
 * Holds two modules keyed by InAppAnnouncementsViewModel's class. BindsModule puts the view model
 * into the Hilt view-model map as a ViewModel, and KeyModule puts the same class key into the key
 * set with the value true. The private constructors prevent these holders from being instantiated.
 */
package com.soldavex.partnernet.features.debugtools.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InAppAnnouncementsViewModel_HiltModules {
  private InAppAnnouncementsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InAppAnnouncementsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InAppAnnouncementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InAppAnnouncementsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
