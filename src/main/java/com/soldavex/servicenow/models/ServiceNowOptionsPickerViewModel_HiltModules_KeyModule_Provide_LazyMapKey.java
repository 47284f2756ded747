/*
 * Records the class name used as the lazy map key of the KeyModule entry, and keepFieldType ties
 * that name to the class.
 */
package com.soldavex.servicenow.models;

public final class ServiceNowOptionsPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.servicenow.models.ServiceNowOptionsPickerViewModel";

  static com.soldavex.servicenow.models.ServiceNowOptionsPickerViewModel keepFieldType;
}
