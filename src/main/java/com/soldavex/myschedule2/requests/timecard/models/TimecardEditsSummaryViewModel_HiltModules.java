/*
 * Adds TimecardEditsSummaryViewModel to Hilt's view-model lookup with two Dagger modules under one
 * lazy class key. BindsModule maps the key to the injected view model as a ViewModel, while
 * KeyModule records the same key in the key-set map.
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
public final class TimecardEditsSummaryViewModel_HiltModules {
  private TimecardEditsSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TimecardEditsSummaryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TimecardEditsSummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TimecardEditsSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker; the map key carries the meaning.
      return true;
    }
  }
}
