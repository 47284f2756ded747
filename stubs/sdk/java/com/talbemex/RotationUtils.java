// Stand-in for the Talbemex SDK's rotation helpers, written from their callers: regions are unit
// rectangles turned in quarter turns, clockwise.
package com.talbemex;

import android.graphics.RectF;

import com.talbemex.capture.camera.CameraWrapperBase;

public final class RotationUtils {
    private RotationUtils() {
    }

    /** The open camera's orientation; 90, the usual back-camera mounting, when none is open. */
    public static int getCameraRotation() {
        CameraWrapperBase camera = CameraWrapperBase.get();
        return camera != null ? camera.getOrientation() : 90;
    }

    public static RectF rotateRegion(RectF r, int degrees) {
        switch (((Math.round(degrees / 90f) % 4) + 4) % 4) {
            case 1: return new RectF(1 - r.bottom, r.left, 1 - r.top, r.right);
            case 2: return new RectF(1 - r.right, 1 - r.bottom, 1 - r.left, 1 - r.top);
            case 3: return new RectF(r.top, 1 - r.right, r.bottom, 1 - r.left);
            default: return new RectF(r);
        }
    }
}
