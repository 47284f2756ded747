/*
 * Stores BindsModule's lazy class key as a name string, alongside a field typed
 * MyProductsViewModel.
 */
package com.soldavex.myproducts.models;

public final class MyProductsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myproducts.models.MyProductsViewModel";

  static MyProductsViewModel keepFieldType;
}
