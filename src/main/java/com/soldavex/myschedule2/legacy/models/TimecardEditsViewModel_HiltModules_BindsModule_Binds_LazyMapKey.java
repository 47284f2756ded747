/*
 * Holds TimecardEditsViewModel's full class name as the lazy key string and a static field typed
 * as that class.
 */
package com.soldavex.myschedule2.legacy.models;

public final class TimecardEditsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.legacy.models.TimecardEditsViewModel";

  static TimecardEditsViewModel keepFieldType;
}
