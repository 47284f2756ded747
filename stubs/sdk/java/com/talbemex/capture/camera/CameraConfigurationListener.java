// Stand-in for the Talbemex SDK's camera configuration callback, written from its callers.
package com.talbemex.capture.camera;

import android.graphics.Point;

public interface CameraConfigurationListener {
    Object onConfigureCamera(int key, Object argument);

    Point onConfigureResolution(int displayRotation);
}
