/*
 * Carries the same BidsViewModel class name for KeyModule's lazy key, matching the binds key.
 */
package com.soldavex.myschedule2.bids.models;

public final class BidsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BidsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule2.bids.models.BidsViewModel";
}
