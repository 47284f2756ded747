/*
 * Declares the one method through which a component fills a ServiceNowOptionsPickerFragment's
 * fields.
 */
package com.soldavex.servicenow.view;

public interface ServiceNowOptionsPickerFragment_GeneratedInjector {
  void injectServiceNowOptionsPickerFragment(
      ServiceNowOptionsPickerFragment serviceNowOptionsPickerFragment);
}
