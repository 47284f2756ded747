/*
 * Factory for MonitoringModules: create() hands out a single shared factory from a lazily loaded
 * holder, and each get() or newInstance() call builds a fresh MonitoringModules.
 */
package dagger.internal.codegen.binding;

import dagger.internal.Factory;

public final class MonitoringModules_Factory implements Factory<MonitoringModules> {
  @Override
  public MonitoringModules get() {
    return newInstance();
  }

  public static MonitoringModules_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MonitoringModules newInstance() {
    return new MonitoringModules();
  }

  private static final class InstanceHolder {
    static final MonitoringModules_Factory INSTANCE = new MonitoringModules_Factory();
  }
}
