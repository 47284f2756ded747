/*
 * Declares the one method through which a component fills a ServiceNowRequestDetailsFragment's
 * fields.
 */
package com.soldavex.servicenow.view;

public interface ServiceNowRequestDetailsFragment_GeneratedInjector {
  void injectServiceNowRequestDetailsFragment(
      ServiceNowRequestDetailsFragment serviceNowRequestDetailsFragment);
}
