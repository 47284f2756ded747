/*
 * Keeps the key-set entry's lazy key as the view model's full class name string, plus a field
 * typed as that class.
 */
package com.soldavex.myschedule2.legacy.models;

public final class NewTimecardEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.legacy.models.NewTimecardEditViewModel";

  static NewTimecardEditViewModel keepFieldType;
}
