/*
 * Creates CommonAmplitudeManager objects for Dagger. Its constructor takes no arguments, so create
 * hands out one shared factory instance, while get still builds a new manager on each call.
 */
package com.soldavex.myschedule3.analytics;

import dagger.internal.Factory;

public final class CommonAmplitudeManager_Factory implements Factory<CommonAmplitudeManager> {
  @Override
  public CommonAmplitudeManager get() {
    return newInstance();
  }

  public static CommonAmplitudeManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonAmplitudeManager newInstance() {
    return new CommonAmplitudeManager();
  }

  /**
   * Holder idiom: the shared factory is created when create first touches this class.
   */
  private static final class InstanceHolder {
    static final CommonAmplitudeManager_Factory INSTANCE = new CommonAmplitudeManager_Factory();
  }
}
