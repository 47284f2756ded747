// Stands in for the Zalbetia Digital survey SDK's form listener.
package com.zalbetia.digital.mobilesdk;

public interface MDFormListener {
    void onFormClosed(MDFormListenerData listenerData);
}
