/*
 * Holds SelectionsViewModel's fully qualified name as a string, which serves as the lazy class key
 * for the KeyModule provide entry.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel;

public final class SelectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel.SelectionsViewModel";

  static SelectionsViewModel keepFieldType;
}
