// Stand-in for the Talbemex SDK's visible-region callback, written from its callers.
package com.talbemex.capture.camera;

public interface CameraRegionListener {
    void onVisibleRegionChanged();
}
