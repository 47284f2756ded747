/*
 * Holds MyTimeOffViewModel's fully qualified name as the string key for KeyModule's key-set entry.
 */
package com.soldavex.core.features.mytimeoff.models;

public final class MyTimeOffViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.core.features.mytimeoff.models.MyTimeOffViewModel";

  static MyTimeOffViewModel keepFieldType;
}
