/*
 * Holds BidsViewModel's fully qualified name, used as its lazy class map key.
 */
package com.soldavex.myschedule2.bids.models;

public final class BidsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BidsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.soldavex.myschedule2.bids.models.BidsViewModel";
}
