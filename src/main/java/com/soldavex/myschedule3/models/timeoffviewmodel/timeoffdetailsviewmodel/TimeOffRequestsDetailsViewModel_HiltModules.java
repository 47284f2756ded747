/*
 * Declares two Dagger modules that register TimeOffRequestsDetailsViewModel with Hilt's view-model
 * maps, both keyed by the view-model class through LazyClassKey.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.timeoffdetailsviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimeOffRequestsDetailsViewModel_HiltModules {
  private TimeOffRequestsDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the assisted Factory into the assisted-factory map, so the view model is built through
     * Factory.create with a SharedViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TimeOffRequestsDetailsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(TimeOffRequestsDetailsViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the key set; only the key matters here, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TimeOffRequestsDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
