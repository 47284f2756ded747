/*
 * KeyModule's lazy key for TimecardEditsViewModel as a class-name string, identical to the
 * BindsModule key string.
 */
package com.soldavex.myschedule2.requests.timecard.models;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimecardEditsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.timecard.models.TimecardEditsViewModel";

  static TimecardEditsViewModel keepFieldType;
}
