// Stands in for the Zalbetia Digital survey SDK's form event data: the form concerned.
package com.zalbetia.digital.mobilesdk;

public class MDFormListenerData {
    private final String formId;

    MDFormListenerData(String formId) { this.formId = formId; }

    public String getFormId() { return formId; }
}
