/*
 * Supplies TimeOffAmplitudeManager instances through Dagger's Factory interface: get() and
 * newInstance() each construct a fresh manager that takes no dependencies, and create() hands out
 * one shared factory.
 */
package com.soldavex.core.features.mytimeoff.analytics;

import dagger.internal.Factory;

public final class TimeOffAmplitudeManager_Factory implements Factory<TimeOffAmplitudeManager> {
  @Override
  public TimeOffAmplitudeManager get() {
    return newInstance();
  }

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
