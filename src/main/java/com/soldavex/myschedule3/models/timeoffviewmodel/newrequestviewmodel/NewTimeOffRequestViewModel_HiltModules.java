/*
 * Registers NewTimeOffRequestViewModel with Hilt's view model lookup through two entries keyed by
 * its class. BindsModule maps the class to its assisted Factory, so a SharedViewModel can be
 * passed at creation. KeyModule adds a key-set entry marking the class as a known view model.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewTimeOffRequestViewModel_HiltModules {
  private NewTimeOffRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewTimeOffRequestViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(NewTimeOffRequestViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewTimeOffRequestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only marks presence in the key set: the class key is what matters, and the value is always
      // true.
      return true;
    }
  }
}
