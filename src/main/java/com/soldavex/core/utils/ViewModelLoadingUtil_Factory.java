/*
 * Builds ViewModelLoadingUtil objects for Dagger without any dependencies. create returns one
 * shared factory, and every get() makes a new instance through newInstance.
 */
package com.soldavex.core.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelLoadingUtil_Factory implements Factory<ViewModelLoadingUtil> {
  @Override
  public ViewModelLoadingUtil get() {
    return newInstance();
  }

  public static ViewModelLoadingUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewModelLoadingUtil newInstance() {
    return new ViewModelLoadingUtil();
  }

  // This holder defers building the single factory until create() first reads INSTANCE, and the
  // JVM's one-time class initialization guarantees only one is made.
  private static final class InstanceHolder {
    static final ViewModelLoadingUtil_Factory INSTANCE = new ViewModelLoadingUtil_Factory();
  }
}
