// Stand-in for the Talbemex SDK's camera-available callback, written from its callers.
package com.talbemex.capture.camera;

public interface CameraNotifyListener {
    void onCameraAvailable();
}
