/*
 * Declares the one method through which a component fills a ServiceNowStoreRequestsFragment's
 * fields.
 */
package com.soldavex.servicenow.view;

public interface ServiceNowStoreRequestsFragment_GeneratedInjector {
  void injectServiceNowStoreRequestsFragment(
      ServiceNowStoreRequestsFragment serviceNowStoreRequestsFragment);
}
