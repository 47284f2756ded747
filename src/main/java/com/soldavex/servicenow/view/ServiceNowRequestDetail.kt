/*
 * Holds a label with a value that may be null.
 */
package com.soldavex.servicenow.view

class ServiceNowRequestDetail(val label: String, val value: String?)
