/*
 * Creates TimeOffAmplitudeManager objects with no dependencies. One factory instance, built lazily
 * in InstanceHolder, is shared, while each get returns a newly constructed manager.
 */
package com.soldavex.myschedule3.analytics.bottomtabs;

import dagger.internal.Factory;

public final class TimeOffAmplitudeManager_Factory implements Factory<TimeOffAmplitudeManager> {
  @Override
  public TimeOffAmplitudeManager get() {
    return newInstance();
  }

  /**
   * Returns the same factory instance on every call.
   */
  public static TimeOffAmplitudeManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeOffAmplitudeManager newInstance() {
    return new TimeOffAmplitudeManager();
  }

  private static final class InstanceHolder {
    static final TimeOffAmplitudeManager_Factory INSTANCE = new TimeOffAmplitudeManager_Factory();
  }
}
