/*
 * Supplies SharedPrefsUtil from an Android Context alone; get resolves the Context provider on
 * each call and newInstance constructs the util, which DebugToolPreferences_Factory then takes
 * alongside its own Context.
 */
package com.soldavex.core.sharedprefsUtil;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPrefsUtil_Factory implements Factory<SharedPrefsUtil> {
  // Any Context the provider returns is accepted; which kind of Context it is goes unchecked here.
  private final Provider<Context> contextProvider;

  private SharedPrefsUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsUtil get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPrefsUtil_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefsUtil_Factory(contextProvider);
  }

  public static SharedPrefsUtil newInstance(Context context) {
    return new SharedPrefsUtil(context);
  }
}
