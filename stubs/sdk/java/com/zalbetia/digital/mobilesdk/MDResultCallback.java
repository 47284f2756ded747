// Stands in for the Zalbetia Digital survey SDK's result callback.
package com.zalbetia.digital.mobilesdk;

public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
