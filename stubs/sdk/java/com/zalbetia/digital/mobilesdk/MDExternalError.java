// Stands in for the Zalbetia Digital survey SDK's error reported to callers.
package com.zalbetia.digital.mobilesdk;

public class MDExternalError {
    private final String message;

    MDExternalError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
