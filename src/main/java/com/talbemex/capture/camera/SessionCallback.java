/*
 * Receives capture session setup results for one OpenCameraTask. On success it stores the session
 * in the wrapper before calling notifyCameraAvailable, which needs the session to start the
 * repeating request. On failure it posts a ConfigureFailedTask to the wrapper's handler when one
 * exists.
 */
package com.talbemex.capture.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;

class SessionCallback extends CameraCaptureSession.StateCallback {
    final OpenCameraTask task;

    SessionCallback(OpenCameraTask task) {
        this.task = task;
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        final Handler handler = task.owner.cameraHandler;
        if (handler != null) {
            handler.post(new ConfigureFailedTask(this));
        }
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        task.owner.captureSession = session;
        task.owner.notifyCameraAvailable();
    }
}
