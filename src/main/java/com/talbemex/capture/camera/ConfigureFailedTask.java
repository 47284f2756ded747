/*
 * Posted by SessionCallback when session setup fails. It reports Error_Configuration_Failed to the
 * wrapper and closes its open camera device, whose onClosed callback then clears the device and
 * session fields.
 */
package com.talbemex.capture.camera;

import android.hardware.camera2.CameraDevice;

class ConfigureFailedTask implements Runnable {
    final SessionCallback callback;

    ConfigureFailedTask(SessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.owner.onError(null, CameraHelper.CameraError.Error_Configuration_Failed);
        CameraDevice device = callback.task.owner.cameraDevice;
        if (device != null) {
            device.close();
        }
    }
}
