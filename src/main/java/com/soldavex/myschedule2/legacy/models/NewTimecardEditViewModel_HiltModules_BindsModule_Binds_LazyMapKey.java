/*
 * Records the view model's fully qualified class name as a string for its lazy class key, next to
 * a static field typed as that class.
 */
package com.soldavex.myschedule2.legacy.models;

public final class NewTimecardEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.legacy.models.NewTimecardEditViewModel";

  static NewTimecardEditViewModel keepFieldType;
}
