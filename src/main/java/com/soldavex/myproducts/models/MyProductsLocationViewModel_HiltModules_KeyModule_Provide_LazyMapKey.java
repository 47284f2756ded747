/*
 * Pairs the view model's fully qualified class name string with a field typed as that class.
 */
package com.soldavex.myproducts.models;

public final class MyProductsLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyProductsLocationViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.soldavex.myproducts.models.MyProductsLocationViewModel";
}
