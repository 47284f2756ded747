/*
 * Pairs the view model's fully qualified class name, used as the lazy map key, with a field of
 * that class type.
 */
package com.soldavex.myschedule3.models;

public final class Ms3NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static Ms3NotificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.Ms3NotificationViewModel";
}
