/*
 * Keeps the lazy class key of BindsModule's map entry as a fully qualified name string, plus a
 * field of that type.
 */
package com.soldavex.myproducts.models.myproductsitemdetails;

public final class MyProductsItemDetailsComposeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myproducts.models.myproductsitemdetails.MyProductsItemDetailsComposeViewModel";

  static MyProductsItemDetailsComposeViewModel keepFieldType;
}
