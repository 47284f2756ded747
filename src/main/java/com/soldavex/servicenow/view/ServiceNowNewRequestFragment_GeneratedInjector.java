/*
 * Declares the one method through which a component fills a ServiceNowNewRequestFragment's fields.
 */
package com.soldavex.servicenow.view;

public interface ServiceNowNewRequestFragment_GeneratedInjector {
  void injectServiceNowNewRequestFragment(ServiceNowNewRequestFragment serviceNowNewRequestFragment);
}
