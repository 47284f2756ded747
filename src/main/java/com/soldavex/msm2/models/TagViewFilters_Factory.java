/*
 * Builds TagViewFilters from a Settings and a SharedPrefsUtil. create() stores the two providers,
 * and get() pulls one value from each and passes them to newInstance, which calls the constructor.
 */
package com.soldavex.msm2.models;

import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.msm2.models.shiftsettings.Settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TagViewFilters_Factory implements Factory<TagViewFilters> {
  private final Provider<Settings> settingsProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private TagViewFilters_Factory(Provider<Settings> settingsProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    this.settingsProvider = settingsProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
  }

  @Override
  public TagViewFilters get() {
    // Resolves settings before sharedPrefsUtil. It builds a new TagViewFilters on every call,
    // because this factory keeps no instance of its own.
    return newInstance(settingsProvider.get(), sharedPrefsUtilProvider.get());
  }

  public static TagViewFilters_Factory create(Provider<Settings> settingsProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    return new TagViewFilters_Factory(settingsProvider, sharedPrefsUtilProvider);
  }

  public static TagViewFilters newInstance(Settings settings, SharedPrefsUtil sharedPrefsUtil) {
    return new TagViewFilters(settings, sharedPrefsUtil);
  }
}
