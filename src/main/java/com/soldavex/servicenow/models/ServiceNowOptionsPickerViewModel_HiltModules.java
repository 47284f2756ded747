/*
 * Registers ServiceNowOptionsPickerViewModel with Hilt's view model map. BindsModule maps the
 * class key to the injected instance, typed as ViewModel. KeyModule puts the same class key into
 * the key set with the value true.
 */
package com.soldavex.servicenow.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ServiceNowOptionsPickerViewModel_HiltModules {
  private ServiceNowOptionsPickerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServiceNowOptionsPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceNowOptionsPickerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServiceNowOptionsPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
