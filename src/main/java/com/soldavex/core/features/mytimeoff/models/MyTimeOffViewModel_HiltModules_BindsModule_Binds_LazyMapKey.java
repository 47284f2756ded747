/*
 * Holds MyTimeOffViewModel's fully qualified name as the string key for BindsModule's lazy class
 * map entry.
 */
package com.soldavex.core.features.mytimeoff.models;

public final class MyTimeOffViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.core.features.mytimeoff.models.MyTimeOffViewModel";

  static MyTimeOffViewModel keepFieldType;
}
