/*
 * Builds PickerViewModel objects for Dagger without any dependencies. create hands back one shared
 * factory, and each get() makes a new view model through newInstance.
 */
package com.soldavex.core.ui.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickerViewModel_Factory implements Factory<PickerViewModel> {
  @Override
  public PickerViewModel get() {
    return newInstance();
  }

  public static PickerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PickerViewModel newInstance() {
    return new PickerViewModel();
  }

  // The holder class is first initialized when create() reads INSTANCE, so the JVM builds the
  // single factory lazily and exactly once.
  private static final class InstanceHolder {
    static final PickerViewModel_Factory INSTANCE = new PickerViewModel_Factory();
  }
}
