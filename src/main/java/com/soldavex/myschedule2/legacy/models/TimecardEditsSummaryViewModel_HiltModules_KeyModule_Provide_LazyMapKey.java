/*
 * Keeps the key-set entry's lazy key as TimecardEditsSummaryViewModel's full class name, beside a
 * static field typed as that class.
 */
package com.soldavex.myschedule2.legacy.models;

public final class TimecardEditsSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.legacy.models.TimecardEditsSummaryViewModel";

  static TimecardEditsSummaryViewModel keepFieldType;
}
