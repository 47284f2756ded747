/*
 * Creates RemoteConfigUtil objects for Dagger, each built with a SharedPrefsUtil taken from a
 * provider. create stores the provider, and get() resolves it and passes it to newInstance, which
 * calls the constructor.
 */
package com.soldavex.core.utils;

import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoteConfigUtil_Factory implements Factory<RemoteConfigUtil> {
  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private RemoteConfigUtil_Factory(Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
  }

  @Override
  public RemoteConfigUtil get() {
    // The dependency is resolved on each call, so building this factory never touches
    // SharedPrefsUtil until an instance is actually requested.
    return newInstance(sharedPrefsUtilProvider.get());
  }

  public static RemoteConfigUtil_Factory create(
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    return new RemoteConfigUtil_Factory(sharedPrefsUtilProvider);
  }

  public static RemoteConfigUtil newInstance(SharedPrefsUtil sharedPrefsUtil) {
    return new RemoteConfigUtil(sharedPrefsUtil);
  }
}
