// Stand-in for the Talbemex SDK's camera error callback, written from its callers.
package com.talbemex.capture.camera;

public interface CameraErrorListener {
    void onError(CameraHelper.CameraError error);
}
