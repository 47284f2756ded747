/*
 * String key for the BindsModule map entry, equal to TimeOffRequestsDetailsViewModel's qualified
 * name; keepFieldType keeps the class referenced.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.timeoffdetailsviewmodel;

public final class TimeOffRequestsDetailsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static TimeOffRequestsDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.timeoffviewmodel.timeoffdetailsviewmodel.TimeOffRequestsDetailsViewModel";
}
