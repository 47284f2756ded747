/*
 * Holds TimecardEditsSummaryViewModel's fully qualified class name as the lazy key string, plus a
 * static field typed as that class.
 */
package com.soldavex.myschedule2.legacy.models;

public final class TimecardEditsSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.legacy.models.TimecardEditsSummaryViewModel";

  static TimecardEditsSummaryViewModel keepFieldType;
}
