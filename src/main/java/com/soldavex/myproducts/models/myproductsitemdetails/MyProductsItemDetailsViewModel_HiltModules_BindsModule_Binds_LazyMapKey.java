/*
 * Holds BindsModule's lazy class key for MyProductsItemDetailsViewModel as a name string,
 * alongside a field of that type.
 */
package com.soldavex.myproducts.models.myproductsitemdetails;

public final class MyProductsItemDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myproducts.models.myproductsitemdetails.MyProductsItemDetailsViewModel";

  static MyProductsItemDetailsViewModel keepFieldType;
}
