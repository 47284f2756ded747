/*
 * Class-name string for the KeyModule's lazy key; it matches the BindsModule key string, so both
 * entries name TimecardEditsSummaryViewModel.
 */
package com.soldavex.myschedule2.requests.timecard.models;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimecardEditsSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.timecard.models.TimecardEditsSummaryViewModel";

  static TimecardEditsSummaryViewModel keepFieldType;
}
