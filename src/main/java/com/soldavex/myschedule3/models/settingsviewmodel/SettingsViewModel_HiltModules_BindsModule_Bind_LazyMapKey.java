/*
 * Ties a typed static reference to SettingsViewModel to the class-name string that keys the
 * BindsModule map entry.
 */
package com.soldavex.myschedule3.models.settingsviewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.settingsviewmodel.SettingsViewModel";
}
