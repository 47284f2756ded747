/*
 * Keeps a typed static reference to NetWorkingLocationsViewModel beside the string name used as
 * the BindsModule map key, so the two stay tied together.
 */
package com.soldavex.myschedule3.models.settingsviewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetWorkingLocationsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static NetWorkingLocationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.settingsviewmodel.NetWorkingLocationsViewModel";
}
