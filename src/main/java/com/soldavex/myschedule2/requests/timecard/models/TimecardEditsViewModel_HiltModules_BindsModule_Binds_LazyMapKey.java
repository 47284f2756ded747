/*
 * BindsModule's lazy key for TimecardEditsViewModel as a class-name string, with keepFieldType
 * holding a typed reference to that class.
 */
package com.soldavex.myschedule2.requests.timecard.models;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimecardEditsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.timecard.models.TimecardEditsViewModel";

  static TimecardEditsViewModel keepFieldType;
}
