/*
 * Runs on the camera handler after DeviceCallback.onOpened fails to create the request or session.
 * It reports Error_Access_Exception with the caught exception to the wrapper, then closes the
 * wrapper's camera device if one is open.
 */
package com.talbemex.capture.camera;

import android.hardware.camera2.CameraDevice;

class AccessFailedTask implements Runnable {
    final DeviceCallback callback;
    final Exception exception;

    AccessFailedTask(DeviceCallback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.task.owner.onError(exception, CameraHelper.CameraError.Error_Access_Exception);
        CameraDevice device = callback.task.owner.cameraDevice;
        if (device != null) {
            device.close();
        }
    }
}
