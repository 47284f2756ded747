package com.soldavex.networkplayground.model;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class NetworkPlaygroundViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a reference to the view model type so shrinking does not strip the class named by the
   * string key.
   */
  static NetworkPlaygroundViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.soldavex.networkplayground.model.NetworkPlaygroundViewModel";
}
