package com.soldavex.networkplayground.model;

/**
 * Holds the class name used as the lazy map key for the view model key provider.
 */
public final class NetworkPlaygroundViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds a typed reference so the view model class is kept alongside the string key below.
   */
  static NetworkPlaygroundViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, since the lazy map key is matched by
   * this string.
   */
  public static String lazyClassKeyName =
      "com.soldavex.networkplayground.model.NetworkPlaygroundViewModel";
}
