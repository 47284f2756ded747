/*
 * Creates SettingsAmplitudeManager objects with no dependencies. A single lazily created factory
 * instance is reused, and each get call constructs a fresh manager through newInstance.
 */
package com.soldavex.myschedule3.analytics;

import dagger.internal.Factory;

public final class SettingsAmplitudeManager_Factory implements Factory<SettingsAmplitudeManager> {
  @Override
  public SettingsAmplitudeManager get() {
    return newInstance();
  }

  public static SettingsAmplitudeManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsAmplitudeManager newInstance() {
    return new SettingsAmplitudeManager();
  }

  /**
   * Initialised on first access from create, relying on JVM class loading for thread-safe one-time
   * setup.
   */
  private static final class InstanceHolder {
    static final SettingsAmplitudeManager_Factory INSTANCE = new SettingsAmplitudeManager_Factory();
  }
}
