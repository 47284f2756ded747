// Stands in for the Zalbetia Digital survey SDK's intercept (survey invitation) listener.
package com.zalbetia.digital.mobilesdk;

public interface MDInterceptListener {
    void onInterceptDeclined(MDInterceptListenerData listenerData);

    void onInterceptDeferred(MDInterceptListenerData listenerData);
}
