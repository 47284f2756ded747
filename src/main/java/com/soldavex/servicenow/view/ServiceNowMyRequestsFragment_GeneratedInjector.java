/*
 * Declares the one method through which a component fills a ServiceNowMyRequestsFragment's fields.
 */
package com.soldavex.servicenow.view;

public interface ServiceNowMyRequestsFragment_GeneratedInjector {
  void injectServiceNowMyRequestsFragment(ServiceNowMyRequestsFragment serviceNowMyRequestsFragment);
}
