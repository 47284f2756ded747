/*
 * Holds SelectionsViewModel's fully qualified name as a string, which serves as the lazy class key
 * for the BindsModule bind entry.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel;

public final class SelectionsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel.SelectionsViewModel";

  static SelectionsViewModel keepFieldType;
}
