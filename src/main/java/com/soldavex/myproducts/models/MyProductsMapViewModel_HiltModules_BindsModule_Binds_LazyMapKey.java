/*
 * Pairs the view model's fully qualified class name string with a field typed as that class.
 */
package com.soldavex.myproducts.models;

public final class MyProductsMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MyProductsMapViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.soldavex.myproducts.models.MyProductsMapViewModel";
}
