/*
 * Registers ServiceNowSharedViewModel with Hilt's view model map. BindsModule maps the class key
 * to the injected instance, typed as ViewModel. KeyModule puts the same class key into the key set
 * with true.
 */
package com.soldavex.servicenow.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ServiceNowSharedViewModel_HiltModules {
  private ServiceNowSharedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServiceNowSharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceNowSharedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServiceNowSharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
