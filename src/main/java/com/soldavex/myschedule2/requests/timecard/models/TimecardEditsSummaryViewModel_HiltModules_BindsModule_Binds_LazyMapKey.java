/*
 * Holds the class-name string used as the BindsModule's lazy key for
 * TimecardEditsSummaryViewModel; keepFieldType references the same class so the two stay linked.
 */
package com.soldavex.myschedule2.requests.timecard.models;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimecardEditsSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.timecard.models.TimecardEditsSummaryViewModel";

  static TimecardEditsSummaryViewModel keepFieldType;
}
