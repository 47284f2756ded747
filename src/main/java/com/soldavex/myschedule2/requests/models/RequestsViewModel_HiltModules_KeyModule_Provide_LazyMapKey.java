/*
 * Holds the class-name string used as RequestsViewModel's lazy map key for the key module.
 */
package com.soldavex.myschedule2.requests.models;

public final class RequestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.myschedule2.requests.models.RequestsViewModel";
  static RequestsViewModel keepFieldType;
}
