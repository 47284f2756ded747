/*
 * Registers ReviewTimeOffRequestViewModel with Hilt's view model lookup through two map entries
 * keyed by its class. BindsModule maps the class to its assisted Factory, so a SharedViewModel can
 * be supplied at creation. KeyModule adds a key-set entry marking the class as a known view model.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReviewTimeOffRequestViewModel_HiltModules {
  private ReviewTimeOffRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReviewTimeOffRequestViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ReviewTimeOffRequestViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReviewTimeOffRequestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker in the key set: the class key identifies the view
      // model, and every entry holds true.
      return true;
    }
  }
}
