/*
 * Declares two Dagger modules that register ReviewRequestViewModel in Hilt's view model maps,
 * using a lazy class key. BindsModule puts the assisted Factory into the assisted map. KeyModule
 * adds the class to the key set.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.reviewrequestviewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReviewRequestViewModel_HiltModules {
  private ReviewRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReviewRequestViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ReviewRequestViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so only the presence of the key in the set carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReviewRequestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
