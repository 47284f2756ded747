// Stand-in for the Talbemex SDK's camera preview-frame callback, written from its callers.
package com.talbemex.capture.camera;

public interface CameraDataListener {
    void onPreviewFrame(ImageData imageData);
}
