// Stand-in for the Talbemex SDK's detector-view camera notice, written from its callers.
package com.talbemex.dis.interfaces;

public interface DISNotifyListener {
    void onCameraAvailable();
}
