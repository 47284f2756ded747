/*
 * Pairs the view model's fully qualified class name string with a field typed as that class.
 */
package com.soldavex.myproducts.models;

public final class MyProductsSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyProductsSearchViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.soldavex.myproducts.models.MyProductsSearchViewModel";
}
