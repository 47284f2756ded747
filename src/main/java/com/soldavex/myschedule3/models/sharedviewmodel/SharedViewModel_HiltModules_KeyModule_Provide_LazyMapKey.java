/*
 * Holds the class name used as the lazy map key for the key-set entry of SharedViewModel, with a
 * typed field keeping the class referenced.
 */
package com.soldavex.myschedule3.models.sharedviewmodel;

public final class SharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SharedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel";
}
