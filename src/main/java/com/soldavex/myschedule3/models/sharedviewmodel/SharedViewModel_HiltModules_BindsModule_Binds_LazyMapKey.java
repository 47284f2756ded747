/*
 * Holds the class name used as the lazy map key for the binding of SharedViewModel, with a typed
 * field that keeps the class referenced.
 */
package com.soldavex.myschedule3.models.sharedviewmodel;

public final class SharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SharedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel";
}
