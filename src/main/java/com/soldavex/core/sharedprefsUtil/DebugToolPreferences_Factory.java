/*
 * Supplies DebugToolPreferences, which each of the five service factories in these packages takes
 * as its only dependency; it is built from an Android Context and a SharedPrefsUtil, each drawn
 * from its own provider when get runs.
 */
package com.soldavex.core.sharedprefsUtil;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugToolPreferences_Factory implements Factory<DebugToolPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private DebugToolPreferences_Factory(Provider<Context> contextProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
  }

  @Override
  public DebugToolPreferences get() {
    // Context is resolved before SharedPrefsUtil, matching constructor argument order; the
    // SharedPrefsUtil provider may itself need a Context, as SharedPrefsUtil_Factory shows.
    return newInstance(contextProvider.get(), sharedPrefsUtilProvider.get());
  }

  public static DebugToolPreferences_Factory create(Provider<Context> contextProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    return new DebugToolPreferences_Factory(contextProvider, sharedPrefsUtilProvider);
  }

  public static DebugToolPreferences newInstance(Context context,
      SharedPrefsUtil sharedPrefsUtil) {
    return new DebugToolPreferences(context, sharedPrefsUtil);
  }
}
