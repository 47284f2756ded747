/*
 * Gives the KeyModule entry the same key string and typed static field as the BindsModule key, so
 * both map entries share one key.
 */
package com.soldavex.myschedule2.schedule.models;

public final class ScheduledShiftsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.schedule.models.ScheduledShiftsViewModel";

  static ScheduledShiftsViewModel keepFieldType;
}
