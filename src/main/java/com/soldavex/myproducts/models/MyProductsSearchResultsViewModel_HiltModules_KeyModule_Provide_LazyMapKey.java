/*
 * Pairs the view model's fully qualified class name string with a field typed as that same class.
 */
package com.soldavex.myproducts.models;

public final class MyProductsSearchResultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyProductsSearchResultsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.soldavex.myproducts.models.MyProductsSearchResultsViewModel";
}
