/*
 * Stores KeyModule's lazy class key as a name string, matching the key BindsModule uses.
 */
package com.soldavex.myproducts.models;

public final class MyProductsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myproducts.models.MyProductsViewModel";

  static MyProductsViewModel keepFieldType;
}
