/*
 * Registers PartnerProfileViewModel with Hilt's ViewModel maps under a lazy class key. KeyModule
 * adds that key to the key set, and BindsModule maps the same key to the ViewModel instance.
 */
package com.soldavex.partnerprofile.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PartnerProfileViewModel_HiltModules {
  private PartnerProfileViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PartnerProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant, so the entry carries no information beyond its key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PartnerProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PartnerProfileViewModel vm);
  }
}
