/*
 * Registers IpmReportingViewModel in Hilt's view model map. BindsModule binds the concrete view
 * model as a ViewModel under its lazy class key. KeyModule adds that same key to the key set with
 * the value true, so both modules must keep identical keys.
 */
package com.soldavex.core.features.ipm.models.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IpmReportingViewModel_HiltModules {
  private IpmReportingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IpmReportingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IpmReportingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IpmReportingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
