/*
 * Pairs a typed static reference to NetWorkingLocationsViewModel with the class-name string used
 * as the KeyModule map key; the string must equal the class's full name.
 */
package com.soldavex.myschedule3.models.settingsviewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetWorkingLocationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NetWorkingLocationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.settingsviewmodel.NetWorkingLocationsViewModel";
}
